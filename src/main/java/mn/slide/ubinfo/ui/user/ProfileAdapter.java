/*
 * Binds the profile menu to an expandable RecyclerView. Each Profile group inflates a header row,
 * and each Sub inside a group inflates a child row. Tapping a child row dispatches on the Sub's
 * numeric id to start another screen, often with extras that select a mode or tab. For entries
 * tied to an account, isLoggedUser decides between opening the screen and opening the login dialog
 * for a result, using a request code per entry that the host activity receives. Login state is
 * read from DataStorage on every check, so it follows whatever user object was stored most
 * recently.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.advertisement.mine.MyLikesZarActivity_;
import mn.slide.ubinfo.ui.advertisement.mine.MyZarActivity_;
import mn.slide.ubinfo.ui.channel.ChannelActivity_;
import mn.slide.ubinfo.ui.explore.ExploreActivity_;
import mn.slide.ubinfo.ui.explore.SortActivity_;
import mn.slide.ubinfo.ui.news.SavedNewsActivity_;
import mn.slide.ubinfo.ui.ninegag.ProfileActivity_;
import mn.slide.ubinfo.ui.publisher.PublisherActivity_;
import mn.slide.ubinfo.ui.review.mine.MyCommentActivity_;
import mn.slide.ubinfo.ui.review.mine.MyLikeActivity_;
import mn.slide.ubinfo.ui.review.mine.MyPlacesActivity_;
import mn.slide.ubinfo.ui.ubshop.ContactActivity_;
import mn.slide.ubinfo.ui.ubshop.OrderListActivity_;
import mn.slide.ubinfo.utils.Utils;

public class ProfileAdapter extends ExpandableRecyclerViewAdapter<HeaderViewHolder, SubViewHolder> {
    /**
     * The host activity inflates the rows' context, launches every screen, and receives every
     * result started here in its onActivityResult.
     */
    private final Activity activity;
    private final DataStorage dataStorage;

    public ProfileAdapter(List<Profile> genres, Activity activity) {
        super(genres);
        this.activity = activity;
        // Gets the DataStorage through its generated accessor, bound to the activity's context. No
        // user is cached; getUser reads from this storage each time.
        dataStorage = DataStorage_.getInstance_(activity);
    }

    public User getUser() {
        // Reads the object stored under the key "user" on every call, so a login that writes that
        // key is seen on the next check.
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // A user counts as logged in only if a stored object exists and its email is non-empty.
        // For example, a stored user whose email is "" is treated as logged out. getUser is called
        // twice, so the storage is read twice per check.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    @Override
    public HeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_profile, parent, false);
        // Header rows also receive the activity, while child rows are built from the inflated view
        // alone.
        return new HeaderViewHolder(view, activity);
    }

    @Override
    public SubViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_profile, parent, false);
        return new SubViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(final SubViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex is the position inside this group, not the flat list position, so it indexes
        // the group's own items. The casts rely on every group being a Profile that holds Sub
        // items.
        final Sub profile = (Sub) ((Profile) group).getItems().get(childIndex);
        holder.setArtistName(profile);
        // Each item id opens its screen; user-bound screens ask for login first
        holder.cardView.setOnClickListener((v) -> {
            Intent intent;
            // Ids with no case here do nothing when tapped. The listener is set again on every
            // bind, so a recycled row always acts for the entry it now shows.
            switch (profile.getId()) {
                case 3:
                    intent = new Intent(activity, PublisherActivity_.class);
                    activity.startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(activity, SavedNewsActivity_.class);
                    // Entries 8 and 9 open the same screen; the "type" extra, 1 or 2, tells it
                    // which of the two entries was chosen.
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    break;
                case 9:
                    intent = new Intent(activity, SavedNewsActivity_.class);
                    intent.putExtra("type", 2);
                    activity.startActivity(intent);
                    break;
                case 17:
                    // Every gated entry follows one pattern. A logged-in user gets the screen.
                    // Otherwise LoginDialogActivity_ opens with "warning" set, for a result under
                    // a request code specific to this entry, so the host can tell which tap led to
                    // the login.
                    if (isLoggedUser()) {
                        intent = new Intent(activity, SortActivity_.class);
                        // The sort screen is started for a result with SORT_RESULT, so the host is
                        // called back when it closes. The ungated screens use plain startActivity
                        // and return nothing.
                        activity.startActivityForResult(intent, Constant.SORT_RESULT);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.SORTLOGINESULT);
                    }
                    break;
                case 25:
                    intent = new Intent(activity, ChannelActivity_.class);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    break;
                case 12:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, ExploreActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.EXPLORELOGINESULT);
                    }
                    break;
                case 30:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, MyZarActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.MYZARRESULT);
                    }
                    break;
                case 31:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, MyLikesZarActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.MYLIKESZARRESULT);
                    }
                    break;
                case 32:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, MyCommentActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.MYCOMMENTRESULT);
                    }
                    break;
                case 33:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, MyPlacesActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.MYPLACESRESULT);
                    }
                    break;
                case 34:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, MyLikeActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.MYLIKEPLACESRESULT);
                    }
                    break;
                case 35:
                    // Opens an external web page through an intent that Utils builds, rather than
                    // an in-app screen.
                    intent = Utils.createWebIntent("http://app.example");
                    activity.startActivity(intent);
                    break;
                case 36:
                    intent = new Intent(activity, OrderListActivity_.class);
                    activity.startActivity(intent);
                    break;
                case 37:
                    intent = new Intent(activity, ContactActivity_.class);
                    // The address screen is opened with "isPhone" set to false.
                    intent.putExtra("isPhone", false);
                    activity.startActivity(intent);
                    break;
                case 38:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, ProfileActivity_.class);
                        // Entries 38, 39, 41 and 40 all open the same profile screen. The "index"
                        // extra is 1, 3 and 2 for the first three, and entry 40 passes no index,
                        // leaving the screen's own default.
                        intent.putExtra("index", 1);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.GAGPOSTRESULT);
                    }
                    break;
                case 39:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, ProfileActivity_.class);
                        intent.putExtra("index", 3);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.GAGCOMMENTRESULT);
                    }
                    break;
                case 40:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, ProfileActivity_.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        // Entries 40 and 41 share request code 87 for their login dialog, so a
                        // result under that code does not tell which of the two was tapped.
                        activity.startActivityForResult(intent, 87);
                    }
                    break;
                case 41:
                    if (isLoggedUser()) {
                        intent = new Intent(activity, ProfileActivity_.class);
                        intent.putExtra("index", 2);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, 87);
                    }
                    break;
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(HeaderViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Group rows receive only the group, from which the holder sets its title.
        holder.setGenreTitle(group);
    }
}
