/*
 * Shows one movie's details: a trailer thumbnail or the poster, the name and description, labelled
 * field rows, and each cinema branch's showtimes as tags. onCreate only sets the layout and the
 * extras class loader. init reads `movie` and every view field, so they must all be assigned
 * before it runs. youtube_view opens the trailer player only when the movie has a YouTube id.
 */
package mn.slide.ubinfo.ui.uzver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.uzver.CinemaBranch;
import mn.slide.ubinfo.model.uzver.Movie;
import mn.slide.ubinfo.model.uzver.MovieField;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;
import mn.slide.ubinfo.view.tag.Tag;
import mn.slide.ubinfo.view.tag.TagView;

public class MovieActivity extends ParentActivity {
    Movie movie;
    Toolbar toolbar;
    ImageView imageView;
    TextView descTextView;
    TextView nameTextView;
    LinearLayout fieldView;
    LinearLayout timeLinear;
    TextView timeTextView;
    ImageView youtubeIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);

        // make the Movie parcelable class resolvable when the extras are unparcelled
        try {
            getIntent().setExtrasClassLoader(Movie.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    void init() {
        // When a YouTube id is present, the image is the thumbnail URL built from the
        // youtubeThumbnail string resource with the id substituted, and the play icon is shown.
        // Otherwise the movie's own image is loaded and the icon is hidden, so the icon appears
        // exactly when youtube_view would do something.
        if (!TextUtils.isEmpty(movie.getYoutube())) {
            // Glide is bound to the application instance, so this load follows the application's
            // lifecycle rather than this activity's.
            GlideApp.with(UbInfoApplication.getInstance()).load(getString(R.string.youtubeThumbnail,
                    movie.getYoutube())).
                    placeholder(R.drawable.no_images).dontAnimate().into(imageView);
            youtubeIcon.setVisibility(View.VISIBLE);
        } else {
            GlideApp.with(UbInfoApplication.getInstance()).load(movie.getImage()).placeholder(R.drawable.no_images).dontAnimate()
                    .into(imageView);
            youtubeIcon.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow closes this screen instead of navigating to a parent activity.
        toolbar.setNavigationOnClickListener(view -> finish());

        setTitle(movie.getName());
        nameTextView.setText(movie.getName());
        descTextView.setText(movie.getDesc());

        // A null or empty field list hides the whole container rather than leaving an empty block.
        if (movie.getFields() != null && movie.getFields().size() > 0) {
            fieldView.setVisibility(View.VISIBLE);
            // Existing rows are cleared first, so calling init again replaces the rows instead of
            // appending duplicates.
            fieldView.removeAllViews();
            for (MovieField movieField : movie.getFields()) {
                View view = getLayoutInflater().inflate(R.layout.view_movie_field, fieldView, false);
                TextView labelTextView = (TextView) view.findViewById(R.id.labelTextView);
                TextView valueTextView = (TextView) view.findViewById(R.id.valueTextView);
                // The label gets a trailing colon, so a label "Director" is shown as "Director:".
                labelTextView.setText(String.format("%s:", movieField.getLabel()));
                valueTextView.setText(movieField.getValue());
                fieldView.addView(view);
            }
        } else {
            fieldView.setVisibility(View.GONE);
        }

        // The times heading and the times container are shown or hidden together, depending on
        // whether any branches exist.
        if (movie.getBranches() != null && movie.getBranches().size() > 0) {
            timeTextView.setVisibility(View.VISIBLE);
            timeLinear.setVisibility(View.VISIBLE);
            timeLinear.removeAllViews();

            for (CinemaBranch cinemaBranch : movie.getBranches()) {
                View view = getLayoutInflater().inflate(R.layout.view_movie_time, timeLinear, false);
                TextView cinemaNameTextView = (TextView) view.findViewById(R.id.cinemaNameTextView);
                TagView timeTableView = (TagView) view.findViewById(R.id.timeTableView);

                cinemaNameTextView.setText(cinemaBranch.getName());

                // getTimes is iterated directly, so every branch must carry a non-null times list.
                // Each time string becomes one tag in that branch's TagView.
                for (String cinemaTime : cinemaBranch.getTimes()) {
                    Tag tag = new Tag(cinemaTime);

                    tag.layoutColor = getResources().getColor(android.R.color.transparent);
                    tag.tagTextColor = getResources().getColor(R.color.textColor);
                    // Tags are read-only, outlined chips with a transparent fill and a grey
                    // border.
                    tag.isDeletable = false;
                    tag.radius = 4;
                    tag.layoutBorderSize = 1.5f;
                    tag.layoutBorderColor = getResources().getColor(R.color.md_grey_300);

                    timeTableView.addTag(tag);
                }
                timeLinear.addView(view);
            }
        } else {
            timeTextView.setVisibility(View.GONE);
            timeLinear.setVisibility(View.GONE);
        }
    }

    void youtube_view() {
        if (!TextUtils.isEmpty(movie.getYoutube())) {
            Intent intent = new Intent(this, YouTubeViewActivity.class);
            intent.putExtra("data", "https://youtu.be/" + movie.getYoutube());
            startActivity(intent);
        }
    }
}
