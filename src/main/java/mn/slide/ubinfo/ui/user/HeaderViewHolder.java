/*
 * Binds one group row of a thoughtbot expandable list, drawing one of four sections picked by the
 * group title. "header" gives the profile card, "footer" gives the contact and feedback block,
 * "dark" gives the theme switch, and any other title gives a category section with an icon. The
 * constructor looks up the views and attaches the contact click handlers. setGenreTitle then sets
 * the visibility of all four containers so that only one shows. The user is read again from
 * DataStorage under the key "user" on every call to getUser.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.feedback.FeedBackActivity_;
import mn.slide.ubinfo.utils.Utils;

public class HeaderViewHolder extends GroupViewHolder {
    private TextView loginTv;
    private TextView callTv;
    private TextView emailUbinfoTv;
    private TextView nameTv;
    private TextView titleTv;
    private TextView emailTv;
    private ImageView imageView;
    public HeaderViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        storage = DataStorage_.getInstance_(UbInfoApplication.getInstance());
        darkMode = (SwitchCompat) itemView.findViewById(R.id.darkMode);
        footerView = (LinearLayout) itemView.findViewById(R.id.footerView);
        sectionView = (CardView) itemView.findViewById(R.id.sectionView);
        profileView = (RelativeLayout) itemView.findViewById(R.id.profileView);
        profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);
        feedBackBtn = (LinearLayout) itemView.findViewById(R.id.feedBackBtn);
        darkView = (CardView) itemView.findViewById(R.id.darkView);
        itemView.findViewById(R.id.callTv).setOnClickListener(v -> {
            // The helper's result is null-checked, so a null intent is skipped rather than
            // started.
            Intent intent = Utils.createPhoneIntent("55550100");
            if (intent != null) {
                itemView.getContext().startActivity(intent);
            }
        });
        itemView.findViewById(R.id.emailUbinfoTv).setOnClickListener(v -> {
            Intent intent = Utils.createMailIntent("info@mail.example");
            if (intent != null) {
                itemView.getContext().startActivity(intent);
            }
        });
        loginTv = itemView.findViewById(R.id.loginTv);
        callTv = itemView.findViewById(R.id.callTv);
        emailUbinfoTv = itemView.findViewById(R.id.emailUbinfoTv);
        nameTv = itemView.findViewById(R.id.nameTv);
        titleTv = itemView.findViewById(R.id.titleTv);
        emailTv = itemView.findViewById(R.id.emailTv);
        imageView = itemView.findViewById(R.id.imageView);

        // This replaces the handler set above on the same view, because a view keeps only its
        // latest click listener. From here on the intent is started from the activity.
        callTv.setOnClickListener(view -> {
            Intent intent = Utils.createPhoneIntent("55550100");
            if (intent != null) {
                activity.startActivity(intent);
            }
        });

        emailUbinfoTv.setOnClickListener(view -> {
            Intent intent = Utils.createMailIntent("info@mail.example");
            if (intent != null) {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Reads the stored object each time, so a login or logout made elsewhere shows up on the next
     * bind.
     */
    public User getUser() {
        return storage.getObject("user", User.class);
    }

    /**
     * Counts as logged in only when a user is stored and its email is non-empty.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    private SwitchCompat darkMode;
    LinearLayout footerView;
    CardView sectionView;
    RelativeLayout profileView;
    CircleImageView profile_image;
    LinearLayout feedBackBtn;
    CardView darkView;
    DataStorage storage;
    Activity activity;
    /**
     * Titles are compared without regard to case. Every branch sets the visibility of all four
     * containers, because a recycled holder may still show the layout of another section.
     */
    public void setGenreTitle(ExpandableGroup<Category> group) {
        if(group.getTitle().equalsIgnoreCase("header")) {
            profileView.setVisibility(View.VISIBLE);
            sectionView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            darkView.setVisibility(View.GONE);
            if (isLoggedUser()) {
                nameTv.setVisibility(View.VISIBLE);
                emailTv.setVisibility(View.VISIBLE);
                User user = getUser();
                if (user != null && !TextUtils.isEmpty(user.getEmail())) {


                    // Glide loads the avatar with the application context and a placeholder, and
                    // dontAnimate disables Glide's transition when the image is set.
                    GlideApp.with(UbInfoApplication.getInstance()).load(getUser().getImage()).placeholder(R.drawable.user_placeholder).dontAnimate().into(profile_image);
                    if (!TextUtils.isEmpty(getUser().getName())) {
                        nameTv.setText(getUser().getName());
                    } else {
                        try {
                            nameTv.setText(getUser().getEmail().split("@")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    emailTv.setText(user.getEmail());
                }
                loginTv.setText("Профайл харах");
            } else {
                // Resets the avatar so a recycled holder doesn't keep the previous user's picture.
                profile_image.setImageResource(R.drawable.left_thumb_placeholder);
                nameTv.setVisibility(View.GONE);
                emailTv.setVisibility(View.GONE);
                loginTv.setText("Нэвтрэх");
            }
            profileView.setOnClickListener(v -> {
                    // Always opens LoginActivity_ for result with request code LOGIN_RESULT,
                    // whether or not a user is logged in. The hosting activity receives the result
                    // under that code.
                    Intent intent = new Intent(activity, LoginActivity_.class);
                    activity.startActivityForResult(intent, Constant.LOGIN_RESULT);
            });

        } else if(group.getTitle().equalsIgnoreCase("footer")) {
            profileView.setVisibility(View.GONE);
            sectionView.setVisibility(View.GONE);
            darkView.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
            feedBackBtn.setOnClickListener(view -> {
                Intent intent = new Intent(itemView.getContext(), FeedBackActivity_.class);
                itemView.getContext().startActivity(intent);
            });
        } else if(group.getTitle().equalsIgnoreCase("dark")) {
            profileView.setVisibility(View.GONE);
            sectionView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            darkView.setVisibility(View.VISIBLE);
            // The switch is set from the app's current mode before the new listener is attached,
            // so this initial setChecked doesn't go through the new listener.
            darkMode.setChecked(UbInfoApplication.getInstance().isDarkMode());
            darkMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) {
                    UbInfoApplication.getInstance().darkMode("dark");
                } else {
                    UbInfoApplication.getInstance().darkMode("light");
                }
            });
        } else {
            profileView.setVisibility(View.GONE);
            sectionView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.GONE);
            darkView.setVisibility(View.GONE);
            // Five known titles pick an icon. Any other title leaves the image view as it was,
            // which on a reused holder may be another section's icon.
            titleTv.setText(group.getTitle());
            if(group.getTitle().equalsIgnoreCase("Мэдээ")) {
                imageView.setImageResource(R.drawable.tab_home);
            } else if(group.getTitle().equalsIgnoreCase("Зугаа")) {
                imageView.setImageResource(R.drawable.tab_zugaa);
            } else if(group.getTitle().equalsIgnoreCase("Shop")) {
                imageView.setImageResource(R.drawable.tab_shop);
            } else if(group.getTitle().equalsIgnoreCase("Надад ойр")) {
                imageView.setImageResource(R.drawable.nadad_oir);
            } else if(group.getTitle().equalsIgnoreCase("Зар")) {
                imageView.setImageResource(R.drawable.tab_zar);
            }
        }
    }
}
