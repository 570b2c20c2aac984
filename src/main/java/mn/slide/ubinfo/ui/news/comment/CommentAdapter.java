package mn.slide.ubinfo.ui.news.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.model.news.Comment;

/**
 * Comments of one news item, each row a CommentView bound to that item's id. The context comes
 * from CommentAdapter_.
 */
public class CommentAdapter extends BaseAdapter {

    Context context;
    private List<Comment> comments;
    private int newsItem;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setNewsItem(int newsItem) {
        this.newsItem = newsItem;
    }

    /**
     * Keeps the given list itself and redraws.
     */
    public void setData(List<Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list setData gave, or to a new one before any setData.
     */
    public void addData(List<Comment> comments) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Comment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentView commentView;
        if (convertView instanceof CommentView) {
            commentView = (CommentView) convertView;
        } else {
            commentView = CommentView_.build(context);
        }
        commentView.bind(getItem(position), newsItem);
        return commentView;
    }
}
