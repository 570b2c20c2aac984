/*
 * Binds a meme template to a row that shows its thumbnail, with a GIF badge when the template's
 * source type is gif. Items are equal when their templates' ids compare equal with ==.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Template;

public class MemeItem extends AbstractFlexibleItem<MemeItem.PostVH> {
    private Template template;

    public MemeItem(Template template) {
        this.template = template;
    }

    public Template getTemplate() {
        return template;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof MemeItem) {
            MemeItem item = (MemeItem) inObject;
            return this.template.get_id() == item.getTemplate().get_id();
        }
        return false;
    }

    @Override
    public MemeItem.PostVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MemeItem.PostVH(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_meme_image;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MemeItem.PostVH holder, int position,
            List<Object> payloads) {
        // The type check ignores case, so both GIF and gif show the badge. Both branches set the
        // visibility because holders are reused, and a badge left visible would otherwise appear
        // on a still image.
        if (template.getSource().getType().equalsIgnoreCase("gif")) {
            holder.gifLogo.setVisibility(View.VISIBLE);
        } else {
            holder.gifLogo.setVisibility(View.GONE);
        }
        // Only the thumbnail is loaded, even for gif templates. The progress bar is handed to the
        // loader together with the image view.
        new GlideImageLoader(holder.postImageView, holder.progressBar).load(template.getSource().getThumb());
    }

    static class PostVH extends FlexibleViewHolder {

        ProgressBar progressBar;
        ImageView postImageView;
        ImageView gifLogo;

        PostVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            postImageView = (ImageView) view.findViewById(R.id.image);
            gifLogo = (ImageView) view.findViewById(R.id.gifView);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
