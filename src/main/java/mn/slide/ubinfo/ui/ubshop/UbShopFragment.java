/*
 * Shows one category's products in a vertical list. newInstance puts the category into the
 * fragment arguments, and init reads it back and makes sure the product list ends with one
 * sentinel product flagged as the last item. The sentinel carries the category id as its relation
 * id. The list, including that sentinel, is then bound to the card adapter.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.UbShopCardAdapter;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.Product;

public class UbShopFragment extends Fragment {

    UbShopCardAdapter adapter;

    RecyclerView listView;


    /**
     * The category travels as a Parcelable argument under the key "category", which init reads
     * back with the same key.
     */
    public static UbShopFragment newInstance(Category category) {
        UbShopFragment_ fragment = new UbShopFragment_();
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recylerview, container, false);
    }

    void init() {
        Category category = getArguments().getParcelable("category");
        // append a trailing "all products" item once
        boolean isAdded = false;
        if(category.getProducts() != null && category.getProducts().size() > 0){
            for(Product product: category.getProducts()){
                if(product.isLastItem()){
                    isAdded = true;
                    break;
                }
            }
        }
        // Because the same category object can come back on a repeated init, this check keeps a
        // second sentinel from being added. An empty list still gets one, while a null list is
        // left as is and gets none.
        if(!isAdded && category.getProducts() != null){
            Product product = new Product();
            product.setLastItem(true);
            product.setRelation_id(category.getId());
            category.getProducts().add(product);
        }
        // end last item code
        adapter.setData(category.getProducts());
        listView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

}
