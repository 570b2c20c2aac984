/*
 * Shows a road map bitmap and colours each road by its current traffic grade. On create it paints
 * the roads onto the bitmap from ImageHelper, using grades already stored there, or green
 * everywhere if there are none. A DownloadList task then fetches the grade XML off the main
 * thread. If the task returns a non-empty list, the grades are saved back into ImageHelper, the
 * overlay is painted again and the image view is invalidated. processRunning is set while the
 * download runs.
 */
package mn.slide.ubinfo.ui.traffic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.SlideSupportClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.traffic.model.ImageHelper;
import mn.slide.ubinfo.ui.traffic.model.Link;
import mn.slide.ubinfo.ui.traffic.model.Road;
import mn.slide.ubinfo.view.imagezoom.ImageViewTouch;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Response;

public class TrafficJamActivity extends ParentActivity {

    public final String URL = System.getProperty("ubinfo.url.traffic", "http://traffic-data.example/appAds/getTrafficData.php");
    private Button quickAction;
    private ImageViewTouch mImageView;
    /**
     * True from the start of a download until onPostExecute ends it.
     */
    private boolean processRunning = false;
    /**
     * Holds the last parsed list, which getLink returns. A request that gets no body returns
     * whatever this already held: null, or an earlier result.
     */
    private List<Link> province = null;
    /**
     * Traffic grades keyed by road id. A null or empty list means every road is painted green.
     */
    private ArrayList<Link> gradeList;
    private Canvas canvas;
    private Paint paint;
    private Context context;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trafficjam);

        mImageView = (ImageViewTouch) findViewById(R.id.ub_map_imageview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.information));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        context = this;
        // drawOverlay paints directly onto the bitmap that ImageHelper.getBitmap returns, before
        // the view is zoomed and given that bitmap.
        setImage();
        drawOverlay();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        quickAction = new Button(this);
        mImageView.zoomTo(1.8f, (float) size.y, size.x / 4, 200);
        mImageView.setBitmap(ImageHelper.getBitmap(context), quickAction);

        // A download starts only when none is flagged as running. The progress bar stays visible
        // until onPostExecute.
        if (!processRunning) {
            processRunning = true;
            progressBar.setVisibility(View.VISIBLE);
            new DownloadList().execute();
        }
    }

    public void setImage() {
        mImageView.setImageBitmapReset(ImageHelper.getBitmap(context), true);
    }

    private void drawPath() {
        // Each road's points are joined into one closed path, so the filled shape is the polygon
        // they outline.
        List<Road> roads = ImageHelper.getMapRoot(this).roads;
        for (int i = 0; i < roads.size(); i++) {
            int id = roads.get(i).id;

            Path p = new Path();
            List<mn.slide.ubinfo.ui.traffic.model.Point> pointList = roads.get(i).point;
            // Map coordinates are halved and then scaled by pxfixer. With a bitmap 1000 px wide, x
            // = 800 becomes 800 / 2 = 400, then times 1000 / 2000 = 0.5, giving 200.
            p.moveTo(pxfixer(pointList.get(0).getX() / 2.0f), pxfixer(pointList.get(0).getY() / 2.0f));
            for (int k = 1; k < pointList.size(); k++) {
                p.lineTo(pxfixer(pointList.get(k).getX() / 2.0f), pxfixer(pointList.get(k).getY() / 2.0f));
            }
            p.close();

            if (gradeList == null || gradeList.size() == 0) {
                paint.setColor(Color.GREEN); //set color
                canvas.drawPath(p, paint); //draw path on canvas
            } else {
                // Only the first grade entry whose id matches the road is used. A road with no
                // matching entry is not painted, so the base map shows through.
                for (int j = 0; j < gradeList.size(); j++) {
                    if (gradeList.get(j).id == id) {
                        switch (gradeList.get(j).trafficGrade) {
                            case 1:
                                paint.setColor(Color.GREEN);
                                break;
                            case 2:
                                paint.setColor(Color.YELLOW);
                                break;
                            case 3:
                                paint.setColor(Color.RED);
                                break;
                            // Grades outside 1 to 3 use a transparent colour, which with the
                            // paint's default blending leaves the bitmap unchanged.
                            default:
                                paint.setColor(Color.TRANSPARENT);
                                break;
                        }

                        canvas.drawPath(p, paint);
                        break;
                    }
                }
            }
        }
    }

    // draw roads on canvas
    private void drawOverlay() {
        //create Canvas parameters
        canvas = new Canvas(ImageHelper.getBitmap(context));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1.0f);

        // FILL style makes each road path a filled shape rather than an outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE); //set color
        // Starts from the grades kept in ImageHelper, so a new instance of this screen reuses the
        // last download until the new one finishes.
        gradeList = ImageHelper.gradeList;
        drawPath();
    }

    // scale map coordinates to the bitmap's width
    private float pxfixer(float f) {
        // Recomputed on every call from the current bitmap width.
        return f * (ImageHelper.getBitmap(context).getWidth() / 2000f);
    }

    // get and parse xml
    public List<Link> getLink(Context context, String url) {
        // execute blocks the calling thread, so this must run off the main thread, as DownloadList
        // does.
        UbInfoConnection uConn = SlideSupportClient.getInstance().getClient(UbInfoConnection.class);
        String result = null;
        try {
            Response<String> response = uConn.getTrafficNoApache().execute();
            if (response.isSuccessful()) {
                result = response.body();
                if (result != null) {
                    // A new list is created only when a body arrives, so each reply with a body
                    // replaces the previous result.
                    province = new ArrayList<>();
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(result));
                    int eventType = parser.getEventType();
                    Link link = null;
                    while (true) {
                        // The loop ends at the closing links tag or at the end of the document.
                        if (eventType == XmlPullParser.END_DOCUMENT) break;
                        if (!(eventType != XmlPullParser.END_TAG || !parser.getName().equalsIgnoreCase("links"))) break;
                        // A link start tag opens a new Link, its id, trafficGrade, speed and
                        // length children fill its fields through nextText, and the closing link
                        // tag appends it. For example,
                        // <link><id>5</id><trafficGrade>3</trafficGrade></link> adds a Link with
                        // id 5 and grade 3, which drawPath paints red.
                        if (eventType == XmlPullParser.START_TAG) {
                            String tagName = parser.getName();
                            if (tagName.equalsIgnoreCase("link")) {
                                link = new Link();
                            } else if (tagName.equalsIgnoreCase("id")) {
                                link.id = Integer.parseInt(parser.nextText());
                            } else if (tagName.equalsIgnoreCase("trafficGrade")) {
                                link.trafficGrade = Integer.parseInt(parser.nextText());
                            } else if (tagName.equalsIgnoreCase("speed")) {
                                link.speed = Integer.parseInt(parser.nextText());
                            } else if (tagName.equalsIgnoreCase("length")) {
                                link.length = Float.parseFloat(parser.nextText());
                            }
                        } else if (eventType == XmlPullParser.END_TAG && parser.getName().equalsIgnoreCase("link")) {
                            province.add(link);
                        }
                        eventType = parser.next();
                    }
                }
            }
        } catch (IOException e) {
            // An I/O, XML or number error stops parsing. Entries parsed before the error stay in
            // province and are still returned.
            e.printStackTrace();
        }
        catch (XmlPullParserException | NumberFormatException e) {
            e.printStackTrace();
        }
        return province;
    }

    // downloads the traffic grades in the background and redraws the map
    private class DownloadList extends AsyncTask<String, Void, List<Link>> {
        @Override
        protected List<Link> doInBackground(String... params) {
            // Runs getLink on the task's background thread.
            return getLink(TrafficJamActivity.this, URL);
        }

        @Override
        protected void onPostExecute(List<Link> result) {

            // A null or empty result leaves the previous grades and the painted map untouched. The
            // busy flag and progress bar are reset in either case.
            if (result != null && result.size() != 0) {
                gradeList = new ArrayList<>();
                gradeList.addAll(result);
                // Stored in ImageHelper so later instances of this screen start with these grades.
                ImageHelper.gradeList = gradeList;
                drawOverlay();
            }
            processRunning = false;
            progressBar.setVisibility(View.GONE);
            // invalidate makes the view redraw, so the recoloured bitmap appears.
            mImageView.invalidate(); // redraw image
            super.onPostExecute(result);
        }
    }
}
