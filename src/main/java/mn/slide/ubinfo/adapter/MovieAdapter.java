/*
 * Feeds a sticky-header list: each row inflates item_movie once and reuses it through a ViewHolder
 * tag, filling name, age rating and a Glide-loaded poster. getHeaderId groups adjacent movies by
 * the hash of their cinema name, and getHeaderView draws that name as a colored bar.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.uzver.Movie;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Movie posters with name and age rating. The context comes from MovieAdapter_.
 */
public class MovieAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    Context context;
    private List<Movie> movies;

    public MovieAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and redraws.
     */
    public void setMovies(List<Movie> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list asks for no rows, and calls no getItem,
        // before setMovies.
        return movies != null ? movies.size() : 0;
    }

    @Override
    public Movie getItem(int position) {
        return movies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_movie, parent, false);
            holder = new ViewHolder();
            holder.movieImageView = convertView.findViewById(R.id.movieImageView);
            holder.movieNameTextView = convertView.findViewById(R.id.movieNameTextView);
            holder.ageTextView = convertView.findViewById(R.id.ageTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Movie movie = getItem(position);
        holder.movieNameTextView.setText(movie.getName());
        holder.ageTextView.setText(movie.getAge_rate());
        // into() on a reused ImageView replaces its earlier request, so a recycled row does not
        // end up with the previous movie's poster; DiskCacheStrategy.ALL keeps both the downloaded
        // and the decoded image on disk.
        GlideApp.with(context).load(movie.getImage())
                .placeholder(R.drawable.no_images)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.movieImageView);
        return convertView;
    }

    /**
     * Movies are listed cinema by cinema; each cinema's name heads its movies.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header is reused only if it is a TextView, which every header built here is.
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8dp in pixels: at density 2.0 this gives 16 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        header.setBackgroundResource(R.color.mainColor);
        header.setTextColor(Color.WHITE);
        header.setText(getItem(position).getCinemaName());
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // A null cinema name gives id 0; equal names give equal ids, so adjacent movies of one
        // cinema share one header.
        String cinema = getItem(position).getCinemaName();
        return cinema != null ? cinema.hashCode() : 0;
    }

    static class ViewHolder {
        ImageView movieImageView;
        TextView movieNameTextView;
        TextView ageTextView;
    }
}
