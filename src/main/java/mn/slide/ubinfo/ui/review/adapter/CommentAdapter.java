/*
 * Turns a list of Tip items into item_comment rows, each showing a star value, an optional photo,
 * optional text, a date and an optional author. Items live in the adapter's own tips list, set
 * through setData rather than ArrayAdapter's internal storage, so getCount and getItem are
 * overridden to read that list. Rows are recycled through a ViewHolder kept in each row's tag.
 * Tapping a row's photo opens it full screen in StfalconImageViewer, hosted by the context field.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.review.Tip;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class CommentAdapter extends ArrayAdapter<Tip> {

    private LayoutInflater inflater;

    /**
     * Filled in after construction by CommentAdapter_'s init_. It is used as the host for the
     * full-screen photo viewer.
     */
    @RootContext
    Context context;

    /**
     * Stores the caller's list by reference rather than copying it, then redraws every row.
     */
    public void setData(List<Tip> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    public List<Tip> getTips() {

        return tips;
    }

    private List<Tip> tips;


    public CommentAdapter(Context context) {
        super(context, R.layout.item_comment);
        inflater = LayoutInflater.from(context);
    }


    /**
     * Reads tips directly, so it throws if setData has not been called or i is out of range.
     */
    @Override
    public Tip getItem(int i) {
        return tips.get(i);
    }

    /**
     * Every bind sets each view, including both branches of each visibility toggle, because a
     * recycled row still holds the previous tip's state.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CommentAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment, viewGroup, false);
            holder = new CommentAdapter.ViewHolder();
            holder.nameTextView = convertView.findViewById(R.id.nameTextView);
            holder.profile_image = convertView.findViewById(R.id.profile_image);
            holder.rateTextView = convertView.findViewById(R.id.rateTextView);
            holder.commentTv = convertView.findViewById(R.id.commentTv);
            holder.dateTextView = convertView.findViewById(R.id.dateTextView);
            holder.imageView = convertView.findViewById(R.id.imageView);

            convertView.setTag(holder);
        } else {
            holder = (CommentAdapter.ViewHolder) convertView.getTag();
        }

        Tip tip = tips.get(i);

        holder.rateTextView.setText(String.valueOf(tip.getStar()));
        if(!TextUtils.isEmpty(tip.getImage())){

            GlideApp.with(UbInfoApplication.getInstance())
                    .load(tip.getImage()).into(holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            // Copied into an effectively final local so the click lambda can capture it, since
            // holder is assigned in two branches.
            ViewHolder finalHolder = holder;
            holder.imageView.setOnClickListener(v->{
                if(!TextUtils.isEmpty(tip.getImage())){
                    String[] urls = new String[]{tip.getImage()};

                    new StfalconImageViewer.Builder<>(context, urls, (view, progressBar,image) ->{
                        new GlideImageLoader(view, progressBar).load(image);
                    }).withTransitionFrom(finalHolder.imageView)
                            .show();
                }
            });
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(tip.getReview())){
            holder.commentTv.setText(tip.getReview());
            holder.commentTv.setVisibility(View.VISIBLE);
        } else {
            holder.commentTv.setVisibility(View.GONE);
        }

        // created_at is shown after passing through Utils.convertDateFormatComment.
        holder.dateTextView.setText(Utils.convertDateFormatComment(tip.getCreated_at()));
        if(tip.getUser()!=null){
            holder.profile_image.setVisibility(View.VISIBLE);
            holder.nameTextView.setVisibility(View.VISIBLE);

            GlideApp.with(UbInfoApplication.getInstance())
                    .load(tip.getUser().getImage())
                    .placeholder(R.drawable.user_placeholder)
                    .dontAnimate()
                    .into(holder.profile_image);
            // When the name is empty, the text before the first "@" of the email is shown. For
            // example, an email of the form name@host shows name.
            if(!TextUtils.isEmpty(tip.getUser().getName())){
                holder.nameTextView.setText(tip.getUser().getName());
            } else {
                holder.nameTextView.setText(tip.getUser().getEmail().split("@")[0]);
            }

        } else {
            holder.profile_image.setVisibility(View.GONE);
            holder.nameTextView.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Returns zero until setData supplies a list, so the adapter can be attached before data
     * arrives.
     */
    @Override
    public int getCount() {
        return tips != null ? tips.size() : 0;
    }

    /**
     * Holds the row's child views, looked up once per inflated row, so later binds skip
     * findViewById.
     */
    private static class ViewHolder {

        public TextView nameTextView;
        public ImageView profile_image;
        public ImageView imageView;

        public TextView commentTv;

        public TextView rateTextView;
        public TextView dateTextView;


    }




}
