/*
 * Shows a three-column grid of menu tiles whose set and order come from a sort list that is saved
 * locally and refreshed from the server. init connects a FlexibleAdapter and a GridLayoutManager
 * to recyclerView, then calls sortMenu. sortMenu fills the grid at once from whatever order is
 * already stored, then requests a fresh list through the inherited connection. When the server
 * returns a non-empty list, it is written to the inherited dataStorage under "menuSort" and the
 * grid is rebuilt. getMenus reads that same key, so it is the one place that turns the stored list
 * into tiles, and it needs an attached fragment because it resolves string resources.
 */
package mn.slide.ubinfo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.item.HomeRecyclerItem;
import mn.slide.ubinfo.model.SortMenu;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppsFragment extends BaseFragment {
    /**
     * Not assigned anywhere in this class, yet init dereferences it, so it must already hold the
     * grid's RecyclerView when init runs. The server callback also checks it for null before
     * rebuilding.
     */
    RecyclerView recyclerView;
    /**
     * Created once in init and reused for every rebuild: sortMenu and its callback append with
     * addItem and empty it with clear, so init must run before sortMenu.
     */
    private FlexibleAdapter<AbstractFlexibleItem> adapter;

    public AppsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it before the framework does.
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    /**
     * Wires the grid and starts loading. The adapter starts with no items (null list) and gets
     * this fragment as its listener argument; the last argument turns on stable ids. Items arrive
     * afterwards through sortMenu, and recyclerView must be set before this runs.
     */
    void init() {
        adapter = new FlexibleAdapter<>(null, this, true);
        // The 3 is the column count, so tiles wrap in the order the adapter holds them; for
        // example, eight shown menus fill rows of 3, 3 and 2.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Called last, so the adapter is already attached to the RecyclerView when items are
        // added.
        sortMenu();
    }

    /**
     * Loads in two phases. The grid is first filled from the stored order, so it is not empty
     * while the request runs. It is then replaced when the server sends a non-empty list. If no
     * order has ever been stored, the first phase shows every menu in declaration order.
     */
    private void sortMenu() {
        List<Publisher> menuats = getMenus();
        for (Publisher apps : menuats) {
            // Tiles are appended in the sorted order returned by getMenus, and the grid shows them
            // in that order.
            adapter.addItem(new HomeRecyclerItem(apps, getActivity()));
        }
        // enqueue sends the request in the background and returns immediately, so the tiles added
        // above stay visible until a callback arrives; Retrofit delivers the callbacks on the
        // Android main thread by default.
        Call<SuperModel<List<SortMenu>>> mCall = connection.sortMenu();
        mCall.enqueue(new Callback<SuperModel<List<SortMenu>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<SortMenu>>> call, final Response<SuperModel<List<SortMenu>>> response) {
                // Only a successful response whose body carries a non-empty list changes anything.
                // An HTTP error, a missing body or an empty list leaves both the stored order and
                // the current grid as they are. Writing an empty list would make getMenus treat it
                // as no order and show every menu.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    // The request can finish after the fragment has left its activity. getMenus
                    // calls getString, which throws IllegalStateException on a detached fragment,
                    // so the rebuild runs only while the fragment is attached and its view still
                    // exists.
                    if (getActivity() != null && isAdded() && recyclerView != null) {
                        // Stored before the rebuild because getMenus reads the order back from
                        // this same "menuSort" key; doing these steps the other way round would
                        // rebuild with the old order. The saved list also drives the first phase
                        // the next time sortMenu runs.
                        dataStorage.putObject("menuSort", response.body().getData());
                        // Clearing first stops the new set from being appended after the
                        // first-phase tiles, which would show each menu twice.
                        AppsFragment.this.adapter.clear();
                        List<Publisher> menuats = getMenus();
                        for (Publisher apps : menuats) {
                            // Same loop as the first phase, now driven by the order just stored.
                            AppsFragment.this.adapter.addItem(new HomeRecyclerItem(apps, getActivity()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<SortMenu>>> call, Throwable t) {
                // Failure only logs. The grid keeps the tiles built from the stored order, and
                // nothing is retried.
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the menu list. When a stored sort order exists, only menus whose key is in it
     * are shown, ordered by their position there; otherwise every menu is shown.
     */
    private List<Publisher> getMenus() {
        // Null or empty when nothing has been stored yet; every block below treats both cases the
        // same way and shows its menu.
        List<SortMenu> sortMenuList = dataStorage.stringToArray("menuSort", SortMenu[].class);
        // isContain and index are shared by all menu blocks and are reset at the start of each
        // one, so no block's result leaks into the next.
        boolean isContain;
        int index = 0;
        List<Publisher> menus = new ArrayList<>();

        Publisher medeelliinSuvag = new Publisher();
        medeelliinSuvag.setImageResourceId(R.drawable.big_site);
        medeelliinSuvag.setName(getString(R.string.medeelliinSuvag));
        medeelliinSuvag.setType(Constant.SITE);
        // Default for the no-order case: the menu is shown with sort 0.
        isContain = true;
        index = 0;
        // Every block repeats this search. index counts the entries passed before the first one
        // whose key matches case-insensitively, so it equals that entry's position. With stored
        // keys [tv, publisher, taxi] this menu gets index 1. If the key is absent, the loop ends
        // with isContain still false and the menu is left out. Only the first match counts, so a
        // repeated key later in the list is ignored.
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("publisher")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            // The sort value is read only by the comparator at the end of this method, which
            // orders the tiles by it.
            medeelliinSuvag.setSort(index);
            menus.add(medeelliinSuvag);
        }

        Publisher baiguullaga = new Publisher();
        baiguullaga.setImageResourceId(R.drawable.big_company);
        // The label is a literal containing a line break, while several later menus read theirs
        // with getString.
        baiguullaga.setName("Байгууллагын\nмэдээ");
        baiguullaga.setType(Constant.COMPANY);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // A stored entry reaches a menu only through this key literal. Entries whose key
                // matches no block are ignored, and a menu whose key differs from the server's is
                // hidden whenever an order is stored.
                if (sortMenu.getKey().equalsIgnoreCase("corporate_publisher")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            baiguullaga.setSort(index);
            menus.add(baiguullaga);
        }

        Publisher podcast = new Publisher();
        podcast.setImageResourceId(R.drawable.big_podcast);
        podcast.setName("Podcast");
        podcast.setType(Constant.PODCAST);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("podcast")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            podcast.setSort(index);
            menus.add(podcast);
        }

        Publisher mediaenangilal = new Publisher();
        mediaenangilal.setImageResourceId(R.drawable.category);
        // Uses a literal label; only the image, label and type differ between blocks, plus the key
        // searched for.
        mediaenangilal.setName("Мэдээний ангилал");
        mediaenangilal.setType(Constant.CATEGORY);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("category")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            mediaenangilal.setSort(index);
            menus.add(mediaenangilal);
        }

        Publisher lavlah = new Publisher();
        lavlah.setImageResourceId(R.drawable.big_lavlah);
        lavlah.setName("Лавлах");
        lavlah.setType(Constant.LAVLAH);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("lavlah")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            lavlah.setSort(index);
            menus.add(lavlah);
        }

        Publisher shopFood = new Publisher();
        shopFood.setImageResourceId(R.drawable.big_food1);
        shopFood.setName("Хоол хүргэлт");
        shopFood.setType(Constant.FOOD_DELIVERY);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Matched by shop_food, while the next block uses shop_meal; the two entries are
                // placed independently.
                if (sortMenu.getKey().equalsIgnoreCase("shop_food")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            shopFood.setSort(index);
            menus.add(shopFood);
        }

        Publisher shopFood2 = new Publisher();
        shopFood2.setImageResourceId(R.drawable.big_huns);
        shopFood2.setName("Хүнс хүргэлт");
        shopFood2.setType(Constant.PRODUCT_DELIVERY);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // This menu's key is shop_meal and its type is PRODUCT_DELIVERY. The key alone
                // decides whether the tile is shown and where, and the type plays no part in that.
                if (sortMenu.getKey().equalsIgnoreCase("shop_meal")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            shopFood2.setSort(index);
            menus.add(shopFood2);
        }

        Publisher shop = new Publisher();
        shop.setImageResourceId(R.drawable.big_shop);
        shop.setName("Shop");
        shop.setType(Constant.UBSHOPALL);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("shop")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            shop.setSort(index);
            menus.add(shop);
        }

        Publisher forIndividual = new Publisher();
        forIndividual.setImageResourceId(R.drawable.big_zar);
        forIndividual.setName("Зар");
        forIndividual.setType(Constant.ADS);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("zar")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            forIndividual.setSort(index);
            menus.add(forIndividual);
        }

        Publisher survey = new Publisher();
        survey.setImageResourceId(R.drawable.big_gift);
        survey.setName("Бэлэгтэй судалгаа");
        survey.setType(Constant.SURVEY);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("survey")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            survey.setSort(index);
            menus.add(survey);
        }

        // Like every menu, this tile is shown when no order is stored and hidden once a stored
        // order lacks its key.
        Publisher election = new Publisher();
        election.setImageResourceId(R.drawable.new_ic_menu_election);
        election.setName("СОНГУУЛЬ 2020");
        election.setType(Constant.ELECTION);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("election")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            election.setSort(index);
            menus.add(election);
        }

        Publisher fiveStar = new Publisher();
        fiveStar.setImageResourceId(R.drawable.nadad_oir);
        fiveStar.setName("Надад ойр");
        fiveStar.setType(Constant.FIVESTAR);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // equalsIgnoreCase only folds letters, so the leading digit in 5star must match
                // exactly.
                if (sortMenu.getKey().equalsIgnoreCase("5star")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            fiveStar.setSort(index);
            menus.add(fiveStar);
        }

        Publisher duudlagyn = new Publisher();
        duudlagyn.setImageResourceId(R.drawable.big_duudlaga);
        duudlagyn.setName("Дуудлагын жолоч");
        duudlagyn.setType(Constant.DRIVER);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("driver")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            duudlagyn.setSort(index);
            menus.add(duudlagyn);
        }

        Publisher taxi = new Publisher();
        taxi.setImageResourceId(R.drawable.taxi);
        taxi.setName("Такси");
        taxi.setType(Constant.TAXI);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("taxi")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            taxi.setSort(index);
            menus.add(taxi);
        }

        Publisher orgodolgomdol = new Publisher();
        orgodolgomdol.setImageResourceId(R.drawable.big_orgodol);
        orgodolgomdol.setName("Өргөдөл гомдол");
        orgodolgomdol.setType(Constant.ORGODOL);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Matched by the key application rather than by anything in the type name.
                if (sortMenu.getKey().equalsIgnoreCase("application")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            orgodolgomdol.setSort(index);
            menus.add(orgodolgomdol);
        }

        Publisher tv = new Publisher();
        tv.setImageResourceId(R.drawable.big_tv);
        // Label from a string resource; calls like this one are why getMenus needs the fragment to
        // be attached.
        tv.setName(getString(R.string.tvprogram));
        tv.setType(Constant.TVPROGRAM);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("tv")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            tv.setSort(index);
            menus.add(tv);
        }

        Publisher uurOtor = new Publisher();
        uurOtor.setImageResourceId(R.drawable.big_weather);
        uurOtor.setName(getString(R.string.weather));
        uurOtor.setType(Constant.WEATHER);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("weather")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            uurOtor.setSort(index);
            menus.add(uurOtor);
        }

        Publisher horonMongo = new Publisher();
        horonMongo.setImageResourceId(R.drawable.big_shagai);
        horonMongo.setName(getString(R.string.merge));
        horonMongo.setType(Constant.MERGE);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Matched by the key voodoo; as elsewhere, the key and the type are unrelated
                // strings.
                if (sortMenu.getKey().equalsIgnoreCase("voodoo")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            horonMongo.setSort(index);
            menus.add(horonMongo);
        }

        Publisher event = new Publisher();
        event.setImageResourceId(R.drawable.big_uzver);
        event.setName(getString(R.string.uzwer));
        event.setType(Constant.UZVER);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("event")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            event.setSort(index);
            menus.add(event);
        }

        Publisher hansh = new Publisher();
        hansh.setImageResourceId(R.drawable.big_hansh);
        hansh.setName(getString(R.string.hansh));
        hansh.setType(Constant.RATE);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Matched by currency; with stored keys [currency, tv], this tile gets index 0 and
                // comes before the television tile.
                if (sortMenu.getKey().equalsIgnoreCase("currency")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            hansh.setSort(index);
            menus.add(hansh);
        }

        Publisher radio = new Publisher();
        // The type is set before the image and label here, the reverse of the other blocks.
        radio.setType(Constant.RADIO);
        radio.setImageResourceId(R.drawable.big_radio);
        radio.setName(getString(R.string.radio));
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("radio")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            radio.setSort(index);
            menus.add(radio);
        }

        Publisher mentwer = new Publisher();
        mentwer.setImageResourceId(R.drawable.big_traffic);
        mentwer.setName(getString(R.string.information));
        mentwer.setType(Constant.TRAFFICJAM);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("traffic")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            mentwer.setSort(index);
            menus.add(mentwer);
        }

        Publisher agaar = new Publisher();
        agaar.setImageResourceId(R.drawable.big_agaar);
        agaar.setName(getString(R.string.agaar));
        agaar.setType(Constant.AIR);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Matched by air. With a stored order, its position comes from where air appears
                // in the stored list, not from where this block sits in the method.
                if (sortMenu.getKey().equalsIgnoreCase("air")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            agaar.setSort(index);
            menus.add(agaar);
        }

        Publisher karekoo = new Publisher();
        karekoo.setImageResourceId(R.drawable.big_kareoke);
        karekoo.setName(getString(R.string.kareoke));
        karekoo.setType(Constant.KAREOKE);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("karaoke")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            karekoo.setSort(index);
            menus.add(karekoo);
        }

        Publisher zurhai = new Publisher();
        zurhai.setImageResourceId(R.drawable.big_zurhai);
        zurhai.setName(getString(R.string.zurhai));
        zurhai.setType(Constant.ZODIAC);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                if (sortMenu.getKey().equalsIgnoreCase("zodiac")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            zurhai.setSort(index);
            menus.add(zurhai);
        }

        Publisher onoo = new Publisher();
        onoo.setImageResourceId(R.drawable.ic_muushig);
        onoo.setName("Оноо");
        onoo.setType(Constant.MUUSHIG);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // The key uses a hyphen while most keys use underscores; apart from letter case,
                // matching is exact, so the separator must match the stored key.
                if (sortMenu.getKey().equalsIgnoreCase("game-account")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            onoo.setSort(index);
            menus.add(onoo);
        }
        Publisher memeChat = new Publisher();
        memeChat.setImageResourceId(R.drawable.memechat);
        memeChat.setName("Meme chat");
        memeChat.setType(Constant.MEMECHAT);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Matched by memechat. When no order is stored, this tile keeps its place after
                // the one just above because all sort values are then 0.
                if (sortMenu.getKey().equalsIgnoreCase("memechat")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            memeChat.setSort(index);
            menus.add(memeChat);
        }

        Publisher zugaa = new Publisher();
        zugaa.setImageResourceId(R.drawable.tab_zugaa);
        zugaa.setName(getString(R.string.zugaa));
        zugaa.setType(Constant.FUNNY);
        isContain = true;
        index = 0;
        if (sortMenuList != null && sortMenuList.size() != 0) {
            isContain = false;
            for (SortMenu sortMenu : sortMenuList) {
                // Last block: when no order is stored, this tile ends the grid.
                if (sortMenu.getKey().equalsIgnoreCase("fun")) {
                    isContain = true;
                    break;
                }
                index++;
            }
        }
        if (isContain) {
            zugaa.setSort(index);
            menus.add(zugaa);
        }

        // Sorts ascending by each menu's index. With a stored order, each stored entry can match
        // at most one key, so shown menus get distinct indices and the result follows the stored
        // list. With no order every index is 0, and Collections.sort is stable, so declaration
        // order is kept. Example: stored [weather, tv] gives weather 0 and tv 1, so weather is
        // first although tv is declared earlier.
        Collections.sort(menus, (publisher1, publisher2) -> {
            if (publisher1.getSort() == publisher2.getSort()) {
                return 0;
            } else if (publisher1.getSort() < publisher2.getSort()) {
                return -1;
            } else {
                return 1;
            }
        });

        // A new list is built on each call, and both phases of sortMenu wrap each element in a
        // HomeRecyclerItem.
        return menus;
    }

}
