package mn.slide.ubinfo.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The video id the places, products and memes hand their player, from each form of YouTube link. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeIdTest {

    @Test
    public void idOfEachLinkForm() {
        assertEquals("dQw4w9WgXcQ", Utils.getYoutubeVideoId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42"));
        assertEquals("dQw4w9WgXcQ", Utils.getYoutubeVideoId("https://youtu.be/dQw4w9WgXcQ"));
        assertEquals("dQw4w9WgXcQ", Utils.getYoutubeVideoId("http://www.youtube.com/embed/dQw4w9WgXcQ?rel=0"));
        assertNull(Utils.getYoutubeVideoId("https://example.com/video.mp4"));
    }
}
