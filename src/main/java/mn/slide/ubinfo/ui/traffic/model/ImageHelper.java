/*
 * Keeps shared static caches for map data. getMapRoot reads the asset UbMap.xml once with an XML
 * pull parser and builds a MapRoot whose roads each hold their points in order; later calls return
 * that same object. getBitmap returns whatever the static ub_map field holds. All state is static,
 * so every caller shares the same objects.
 */
package mn.slide.ubinfo.ui.traffic.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ImageHelper {

    public static Bitmap ub_map;
    public static MapRoot mapRoot;
    public static ArrayList<Link> gradeList;

    public static BitmapFactory.Options options;

    public static Bitmap getBitmap(Context mContext) {
        try {
            if (ub_map == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inTempStorage = new byte[16 * 1024];
                options.inSampleSize = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ub_map;
    }

    /**
     * Parsing happens only while mapRoot is null. mapRoot is assigned before parsing, so if the
     * parser or the stream throws, the roads read so far stay cached and later calls do not parse
     * again.
     */
    public static MapRoot getMapRoot(Context mContext) {
        if (mapRoot == null) {
            InputStream instr = null;
            try {
                mapRoot = new MapRoot();
                mapRoot.roads = new ArrayList<Road>();
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                instr = mContext.getAssets().open("UbMap.xml");
                xpp.setInput(new InputStreamReader(instr));
                int eventType = xpp.getEventType();
                String currentTag = null;
                // road and point hold the element being built. Child tags assume their enclosing
                // road, Frame or point started earlier in the stream; otherwise they dereference
                // null.
                Road road = null;
                Point point = null;
                // Loops until the closing mapRoot tag. Tag names are matched ignoring case
                // throughout.
                while (!(eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("mapRoot"))) {

                    if (eventType == XmlPullParser.START_TAG) {

                        currentTag = xpp.getName();

                        if (currentTag.equalsIgnoreCase("road")) {
                            road = new Road();
                        } else if (currentTag.equalsIgnoreCase("id")) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, which the next() below consumes, so only road and point end
                            // tags reach the END_TAG branch. A non-numeric id, x or y throws
                            // NumberFormatException, which is not caught here.
                            road.id = Integer.parseInt(xpp.nextText());
                        } else if (currentTag.equalsIgnoreCase("RoadName")) {
                            road.RoadName = xpp.nextText();
                        } else if (currentTag.equalsIgnoreCase("StartPoint")) {
                            road.StartPoint = xpp.nextText();
                        } else if (currentTag.equalsIgnoreCase("EndPoint")) {
                            road.EndPoint = xpp.nextText();
                        } else if (currentTag.equalsIgnoreCase("Frame")) {
                            // Each Frame start gives the road a new point list, so points are
                            // collected only after it.
                            road.point = new ArrayList<Point>();
                        } else if (currentTag.equalsIgnoreCase("point")) {
                            point = new Point();
                        } else if (currentTag.equalsIgnoreCase("x")) {
                            point.setX(Float.parseFloat(xpp.nextText()));
                        } else if (currentTag.equalsIgnoreCase("y")) {
                            point.setY(Float.parseFloat(xpp.nextText()));
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {

                        // A point joins its road when the point closes, and a road joins the map
                        // when the road closes, so both lists keep document order.
                        currentTag = xpp.getName();

                        if (currentTag.equalsIgnoreCase("road")) {
                            mapRoot.roads.add(road);
                        } else if (currentTag.equalsIgnoreCase("point")) {
                            road.point.add(point);
                        }
                    }

                    eventType = xpp.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (instr != null) {
                    try {
                        instr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mapRoot;
    }
}
