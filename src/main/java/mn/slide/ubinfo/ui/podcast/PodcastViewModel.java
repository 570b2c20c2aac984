/*
 * Holds a podcast list plus loading and error flags that both start as true.
 */
package mn.slide.ubinfo.ui.podcast;

import androidx.lifecycle.ViewModel;

import java.util.List;

import mn.slide.ubinfo.ui.podcast.model.Podcast;

public class PodcastViewModel extends ViewModel {
    List<Podcast> podcasts;
    boolean isLoading = true;
    boolean isError = true;

    public void podcastList() {
    }
}
