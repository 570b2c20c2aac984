/*
 * Supplies a fixed header row for a FlexibleAdapter list. It inflates the header layout and builds
 * a holder that finds a single TextView. On every bind it fills that view with the same HTML text,
 * which uses no data from the item.
 */
package mn.slide.ubinfo.home.item;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

public class MyNewsItem extends AbstractHeaderItem<MyNewsItem.BannerViewHolder> {

    /**
     * Returns false for every argument, so this item matches no other object.
     */
    @Override
    public boolean equals(Object inObject) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header_mine_news;
    }

    @Override
    public BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new BannerViewHolder(view, adapter);
    }

    public static class BannerViewHolder extends FlexibleViewHolder {
        TextView textView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            // The third argument true is the library's sticky-header flag for this holder.
            super(view, adapter, true);
            textView = view.findViewById(R.id.textView);
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, BannerViewHolder holder, int position, List payloads) {
        // Html.fromHtml turns the markup into styled text: the br tag breaks the line and the font
        // tag colours the quoted phrase.
        holder.textView.setText(Html.fromHtml("<body style=\"text-align:justify;\">Таны унших өндөр магадлалтай мэдээг манай систем энэ хэсэгт тусад нь ялгаж өгөх юм. Та унших байсан мэдээгээ дахиж алдахгүй. Мөн та <br/>" +
                "\"<font color=\"#317ADB\">ЭНД ДАРЖ</font>\" " +
                "уншихыг хүссэн сэдвээ захиалж болно."));
    }
}
