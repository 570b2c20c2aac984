/*
 * Lists movies from every cinema, with a spinner that filters them by cinema. connection fetches
 * the cinema list, puts an "all" entry first and gives the list to the spinner. The spinner's
 * selection listener then rebuilds the adapter's movie list, using `cinemas` as shared state
 * between the response callback and the listener. Tapping a movie opens MovieActivity_ with that
 * movie as the "movie" extra.
 */
package mn.slide.ubinfo.ui.uzver;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.MovieAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.uzver.Cinema;
import mn.slide.ubinfo.model.uzver.Movie;
import mn.slide.ubinfo.ui.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MovieFragment extends BaseFragment {
    MovieAdapter movieAdapter;
    StickyListHeadersListView listView;
    Spinner cinemaSpinner;
    private List<Cinema> cinemas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie, container, false);
    }

    void init() {
        listView.setAdapter(movieAdapter);
        // The spinner background is replaced by a new drawable built from its constant state,
        // tinted with mainColor.
        Drawable drawable = cinemaSpinner.getBackground().getConstantState().newDrawable();
        drawable.setColorFilter(getResources().getColor(R.color.mainColor), PorterDuff.Mode.SRC_ATOP);
        cinemaSpinner.setBackground(drawable);
        cinemaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the synthetic "Бүгд" entry that connection inserts. Any other
                // position shows only the selected cinema's movies.
                if (position != 0) {
                    Cinema selectCinema = (Cinema) cinemaSpinner.getSelectedItem();
                    List<Movie> movies = new ArrayList<>();

                    if (selectCinema.getMovies() != null)
                        for (Movie movie : selectCinema.getMovies()) {
                            // Each movie is stamped with its cinema's name, so the name travels
                            // with the movie into the list and into the detail screen.
                            movie.setCinemaName(selectCinema.getName());
                            movies.add(movie);
                        }
                    movieAdapter.setMovies(movies);
                    // The adapter is set again after its list is replaced, so the list view
                    // redraws with the new movies.
                    listView.setAdapter(movieAdapter);
                } else {
                    // `cinemas` is null until a response with data arrives, and in that case the
                    // list is left as it is.
                    if (cinemas != null) {
                        List<Movie> movies = new ArrayList<>();

                        // Movies from every cinema are merged in spinner order. Entries whose
                        // movie list is null, such as one built without movies, contribute
                        // nothing.
                        for (Cinema cinema : cinemas) {
                            if (cinema.getMovies() != null)
                                for (Movie movie : cinema.getMovies()) {
                                    movie.setCinemaName(cinema.getName());
                                    movies.add(movie);
                                }
                        }
                        movieAdapter.setMovies(movies);
                        listView.setAdapter(movieAdapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Movie movie = movieAdapter.getItem(position);
            Intent intent = new Intent(getContext(), MovieActivity_.class);
            intent.putExtra("movie", movie);
            startActivity(intent);
        });
        connection();
    }

    /**
     * Shows the loading state right away and then calls connection again after 2000 ms.
     */
    void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    private void connection() {
        showLoading();
        // Each new call is appended to connectionRequest, and the last element (the call just
        // added) is the one enqueued.
        connectionRequest.add(connection.cinemas());
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<Cinema>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Cinema>>> call, Response<SuperModel<List<Cinema>>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // The body's error field is passed to checkError even when the HTTP status is
                    // successful.
                    checkError(response.body().getError());

                    // The spinner is filled only when there is at least one cinema and the
                    // fragment still has a context. An empty list or a detached fragment leaves
                    // the spinner untouched.
                    if (response.body().getData() != null && response.body().getData().size() > 0 && getContext() != null) {
                        Cinema allCinema = new Cinema();
                        allCinema.setName("Бүгд");
                        // Putting the "all" entry at index 0 shifts every server cinema up by one.
                        // With 3 cinemas the spinner has 4 entries, and position 2 is the second
                        // cinema from the server.
                        response.body().getData().add(0, allCinema);
                        cinemas = response.body().getData();
                        ArrayAdapter<Cinema> cinemaArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.movie_spinner_item, cinemas);
                        cinemaArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        cinemaSpinner.setAdapter(cinemaArrayAdapter);
                    }
                } else {
                    showIternalServer();
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Cinema>>> call, Throwable t) {
                // Cancelled calls end silently, so only real failures show the error view.
                if (!call.isCanceled()) {
                    showIternalServer();
                    showErrorView();
                }
            }
        });
    }
}
