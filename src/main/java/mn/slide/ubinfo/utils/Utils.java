/*
 * Static helpers used across the app: IP lookup, conversions between px, dp and sp, number and
 * price formatting for products and ads, relative date labels, builders for dial, SMS, mail, web
 * and share intents, SharedPreferences access, weather icon and animation mapping, and toast
 * display. No instance state is kept; the only shared state is the suffixes table, filled once by
 * the static initializer and read by formatInteger. The date helpers shift each timestamp forward
 * by eight hours before reading its calendar fields, then compare those fields with the current
 * date taken in UTC through Joda-Time. Every preference accessor ignores its Context argument and
 * goes through the UbInfoApplication singleton, so that singleton must already exist when they are
 * called.
 */
package mn.slide.ubinfo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarInfoComponent;
import mn.slide.ubinfo.model.review.PlaceCategory;
import mn.slide.ubinfo.model.review.ResponseTag;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.model.weather.General;
import mn.slide.ubinfo.ui.ubshop.model.ProductComponent;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Utils {

    /**
     * Walks every network interface and each of its addresses in enumeration order, skips
     * loopback, and returns the first address of the requested family. An address string with no
     * ':' counts as IPv4. If nothing matches, or if enumeration throws, the result is "". For
     * example, when getNetworkInterfaces returns null, Collections.list throws and the catch below
     * absorbs it.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Used only on the IPv6 branch to cut off the zone index after '%', so "fe80::1%wlan0"
            // becomes "FE80::1".
            String IMPLICIT_SUFFIX = "%";
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addrs = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress inetAddress : addrs) {
                    if (!inetAddress.isLoopbackAddress()) {
                        String addr = inetAddress.getHostAddress();
                        boolean isIPv4 = addr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return addr;
                        } else {
                            if (!isIPv4) {
                                int delim = addr.indexOf(IMPLICIT_SUFFIX);
                                return delim < 0 ? addr.toUpperCase() : addr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // for now eat exceptions
        // Reached when no non-loopback address of the wanted family exists, or after a swallowed
        // exception; callers get an empty string, never null.
        return "";
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, so the result follows text
     * size settings. For example, 30px with a scaledDensity of 3.0 gives 10sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * Floor lookup table for formatInteger. Each key is both the lower bound of its range and the
     * divisor for the shown digits. An int can't exceed about 2.1 billion, so "G" is the largest
     * suffix ever needed.
     */
    private static final NavigableMap<Integer, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000, "k");
        suffixes.put(1_000_000, "M");
        suffixes.put(1_000_000_000, "G");
    }

    /**
     * Shortens a count to at most one decimal place plus a suffix. Negative values are formatted
     * as positive and prefixed with "-". Integer.MIN_VALUE is nudged by one first, so it comes out
     * as "-2.1G".
     */
    public static String formatInteger(int value) {
        //Integer.MIN_VALUE == -Integer.MIN_VALUE so we need an adjustment here
        if (value == Integer.MIN_VALUE) return formatInteger(Integer.MIN_VALUE + 1);
        if (value < 0) return "-" + formatInteger(-value);
        // No suffix below a thousand; this also guarantees that floorEntry below finds an entry
        // and never returns null.
        if (value < 1000) return Long.toString(value); //deal with easy case

        // floorEntry picks the largest threshold not above value: 999999 maps to 1_000 and "k",
        // 1_000_000 maps to "M".
        Map.Entry<Integer, String> e = suffixes.floorEntry(value);
        Integer divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the threshold keeps one extra digit. For example, 1500 / 100 = 15
        // gives "1.5k", 15300 / 100 = 153 gives "15k", and 2000 / 100 = 20 gives "2k".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only while the scaled number is below 100, meaning a single leading
        // digit, and its tenths digit is nonzero. 20 fails the second test because 2.0 equals 2,
        // so it prints without ".0".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Parses the text as a double and formats it. A nonzero whole multiple of a million becomes
     * one decimal plus the "сая" word, for example "2000000" becomes "2.0 сая". Other values get
     * comma grouping, for example "1500000" becomes "1,500,000". Zero becomes "". Unparsable text
     * is returned unchanged through the catch. A null argument makes parseDouble throw
     * NullPointerException, which that catch does not handle.
     */
    public static String convertMoney(String currency) {
        // US symbols force ',' as the grouping separator whatever the device locale. The pattern
        // has no fraction digits, so fractional prices are rounded, for example 1234.6 gives
        // "1,235".
        DecimalFormat format = new DecimalFormat("###,###", new DecimalFormatSymbols(Locale.US));
        String money = "";
        try {
            double price = Double.parseDouble(currency);
            if (price != 0) {
                // Negative multiples fail the ">= 1.0" test: -2000000 has a remainder of -0.0,
                // which equals 0.0, but the quotient is -2. They therefore fall through to plain
                // grouping and print as "-2,000,000".
                if ((price % 1000000) == 0.0 && (price / 1000000) >= 1.0) {
                    money += String.format(Locale.US, "%.1f сая", (price / 1000000));
                } else {
                    money += format.format(price);
                }
            } else {
                money = "";
            }
        } catch (NumberFormatException e) {
            money += currency;
        }
        return money;
    }

    public static String convertMoney(int currency) {
        DecimalFormat format = new DecimalFormat("###,###\u20AE", new DecimalFormatSymbols(Locale.US));
        String money = "";
        long price = (long) currency;


        try {
            money += format.format(price);
        } catch (NumberFormatException e) {
            money += currency;
        }
        return money;
    }


    /**
     * applyDimension multiplies by the screen density, and the cast truncates toward zero. For
     * example, 10dip at a density of 2.625 gives 26.25, returned as 26.
     */
    public static int convertDip2Pixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }


    /**
     * Returns null for a null or empty number, so callers must null-check before starting an
     * activity. ACTION_DIAL only opens the dialer with the number filled in; it does not place the
     * call. The number is joined to "tel:" without any escaping.
     */
    public static Intent createPhoneIntent(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }

        try {
            return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The smsto: scheme with ACTION_SENDTO limits the targets to messaging apps. As with the phone
     * intent, null or empty input returns null, and so does any exception while building the
     * intent.
     */
    public static Intent createSmsIntent(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }

        try {
            Uri uri = Uri.parse("smsto:" + phone);
            return new Intent(Intent.ACTION_SENDTO, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uri.fromParts places the address as the scheme-specific part, so the address text is encoded
     * into the mailto URI rather than parsed. Every mail starts with the same fixed subject and
     * body extras.
     */
    public static Intent createMailIntent(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        try {
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
            email.putExtra(Intent.EXTRA_SUBJECT, "Ub Info");
            email.putExtra(Intent.EXTRA_TEXT, "Сайн байна уу");
            return email;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;


    }


    /**
     * Hashes the string's bytes, taken in the platform default charset, and returns 32 lowercase
     * hex characters. If MD5 is unavailable it returns "". A null argument throws
     * NullPointerException at getBytes, outside the handled exception type.
     */
    public static String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns signed bytes into the range 0..255 before hex
                // conversion; without it, byte -1 would become "ffffffff" instead of "ff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit values, so byte 0x0A becomes "0a" and every byte contributes
                // exactly two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Form-encodes the value as UTF-8, so a space becomes '+' and non-ASCII text becomes %XX
     * sequences. Any exception, including one caused by a null value, is printed and turned into a
     * null return.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A non-null price_condition always wins over the numeric price: "free" in any case gives one
     * label, and any other value gives the negotiable label. Otherwise the Long price uses the
     * same million rule as convertMoney(String), so 3000000 gives "3.0 сая" and 2500 gives
     * "2,500". Any exception leaves the result as "".
     */
    public static String getFormatedString(Product product) {
        String currency = "";
        try {
            if (product.getPrice_condition() != null) {
                if (product.getPrice_condition().equalsIgnoreCase("free")) {
                    currency += "Үнэгүй";
                } else {
                    currency += "Үнэ тохиролцоно";
                }
            } else {

                Long price = product.getPrice();
                // Unboxes the Long. A null price throws NullPointerException here, which the empty
                // catch turns into an empty result.
                if ((price % 1000000) == 0 && (price / 1000000) >= 1) {
                    currency += String.format(Locale.US, "%.1f сая", (price / 1000000.0));
                } else {
                    DecimalFormat format = new DecimalFormat("###,###", new DecimalFormatSymbols(Locale.US));
                    currency += format.format(price);
                }
            }
        } catch (Exception e) {
        }


        return currency;
    }


    public static String getYoutubeVideoId(String youtubeUrl) {

        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(youtubeUrl);
        if (matcher.matches()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    /**
     * Unlike the first version, this needs no scheme and no full match. find() returns the first
     * run after "watch?v=", "/videos/" or "embed/", and the match is case-sensitive. For example,
     * ".../embed/xyz?rel=0" gives "xyz". Because the run may be empty, a URL ending in "watch?v="
     * returns "" rather than null.
     */
    public static String getYoutubeVideoIdV2(String videoUrl) {
        String Regex = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(Regex);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;

    }

    /**
     * Uses density, not scaledDensity, so font scale has no effect, unlike pixelsToSp. For
     * example, 30px at a density of 3.0 gives 10dp.
     */
    public static float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Inverse of dpFromPx without rounding: 10dp at a density of 2.625 gives 26.25px as a float.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Reads versionName for this app's own package. If the package lookup fails, the checked
     * exception is wrapped in a RuntimeException and thrown, so callers never see a fallback
     * value.
     */
    public static final String getAppVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionName;
    }

    /**
     * Null or empty input returns false without running the regex. Otherwise Android's
     * EMAIL_ADDRESS pattern must match the whole sequence, not just a part of it.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Builds forward-looking labels. The shifted instant's day, month and year are compared with
     * today's UTC date: the same day gives the today string plus HH:mm, one day later gives
     * "Маргааш" plus HH:mm, and two days later gives "Нөгөөдөр" plus HH:mm. Any other date gives
     * "MM.dd | HH:mm". A null date gives "".
     */
    public static String convertDateFormatTimeShowList(Date date) {
        String currentDate = "";
        if (date != null) {

            Calendar c = Calendar.getInstance();
            // Adds eight hours (28,800,000 ms) before reading fields. The Calendar still uses the
            // device's default time zone, so the fields reflect both the shift and the device
            // zone.
            c.setTimeInMillis(date.getTime() + (long) (8 * 60 * 60 * 1000));
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = (c.get(Calendar.MONTH) + 1);
            int year = c.get(Calendar.YEAR);

            // Today's fields come from the current instant in UTC without the eight-hour shift.
            DateTime today = new DateTime(new Date(), DateTimeZone.UTC);
            if (day == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {
                SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                currentDate = UbInfoApplication.getInstance().getString(R.string.today) + " " + rakDateFormat.format(c.getTimeInMillis());
            } else if (day == today.getDayOfMonth() + 1 && month == today.getMonthOfYear() && year == today.getYear()) {
                SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                currentDate = "Маргааш " + rakDateFormat.format(c.getTimeInMillis());
            } else if (day == today.getDayOfMonth() + 2 && month == today.getMonthOfYear() && year == today.getYear()) {
                SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                currentDate = "Нөгөөдөр " + rakDateFormat.format(c.getTimeInMillis());
            } else {
                // This branch formats the original date, while the branches above format the
                // shifted millis.
                SimpleDateFormat rakDateFormat = new SimpleDateFormat("MM.dd | HH:mm", Locale.US);
                currentDate = rakDateFormat.format(date);
            }

        }
        return currentDate;
    }

    /**
     * Parses a timestamp string shaped like yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. It then applies the same
     * today, next-day and day-after labelling as convertDateFormatTimeShowList. A null or
     * unparsable string gives "", and parse failures are printed.
     */
    public static String convertDateString(String date) {

        String currentDate = "";
        if (date != null) {
            // The trailing 'Z' is quoted, so it is matched as a literal character and not read as
            // a zone. The parsed time is therefore taken in the device's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

            try {
                Date formateDate = dateFormat.parse(date);


                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(formateDate.getTime() + (long) (8 * 60 * 60 * 1000));
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = (c.get(Calendar.MONTH) + 1);
                int year = c.get(Calendar.YEAR);

                DateTime today = new DateTime(new Date(), DateTimeZone.UTC);
                if (day == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = UbInfoApplication.getInstance().getString(R.string.today) + " " + rakDateFormat.format(c.getTimeInMillis());
                } else if (day == today.getDayOfMonth() + 1 && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = "Маргааш " + rakDateFormat.format(c.getTimeInMillis());
                } else if (day == today.getDayOfMonth() + 2 && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = "Нөгөөдөр " + rakDateFormat.format(c.getTimeInMillis());
                } else {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("MM.dd | HH:mm", Locale.US);
                    // Unlike the Date overload, the fallback here formats the shifted millis, so
                    // all branches show the same shifted clock time.
                    currentDate = rakDateFormat.format(c.getTimeInMillis());
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return currentDate;
    }


    /**
     * A null price_type gives the "ask" label. "exchange" and "match" in any case get fixed
     * labels. Any other type is passed, with the ad's price, to a convertMoney overload.
     * Exceptions are printed, and the result is then whatever had been built, which is "" here.
     */
    public static String getFormatedString(Zar product) {
        String currency = "";
        try {
            if (product.getPrice_type() != null) {
                if (product.getPrice_type().equalsIgnoreCase("exchange")) {
                    currency += "Солино";
                } else if (product.getPrice_type().equalsIgnoreCase("match")) {
                    currency += "Үнэ тохиролцоно";
                } else {
                    currency = convertMoney(product.getPrice());
                }
            } else {
                currency += "Үнэ асууна уу";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return currency;
    }

    /**
     * Plain yyyy.MM.dd of the unshifted date. A null date, or a zero epoch time, is treated as
     * unset and gives "".
     */
    public static String convertDateFormatComment(Date date) {

        String currentDate = "";
        if (date != null) {
            if (date.getTime() != 0) {

                SimpleDateFormat rakDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
                currentDate = rakDateFormat.format(date);
            }
        }
        return currentDate;
    }

    /**
     * Builds backward-looking labels for lists. The same shifted day gives only HH:mm. The
     * previous day, with day plus one equal to today's day in the same month and year, gives the
     * yesterday string resource alone. Anything else gives yyyy.MM.dd of the unshifted date. A
     * null date or a zero epoch time gives "".
     */
    public static String convertDateFormatTimeList(Date date) {

        String currentDate = "";
        if (date != null) {
            if (date.getTime() != 0) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(date.getTime() + (long) (8 * 60 * 60 * 1000));
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = (c.get(Calendar.MONTH) + 1);
                int year = c.get(Calendar.YEAR);

                DateTime today = new DateTime(new Date(), DateTimeZone.UTC);
                if (day == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = rakDateFormat.format(c.getTimeInMillis());
                } else if (day + 1 == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {

                    currentDate = UbInfoApplication.getInstance().getString(R.string.yesterday);
                } else {

                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
                    currentDate = rakDateFormat.format(date);
                }
            }
        }
        return currentDate;
    }

    /**
     * Same day tests as convertDateFormatTimeList, but both recent branches add " HH:mm" of the
     * shifted time after the today or yesterday resource. The fallback is "yyyy.MM.dd HH:mm" of
     * the unshifted date.
     */
    public static String convertDateFormatTime(Date date) {

        String currentDate = "";
        if (date != null) {
            if (date.getTime() != 0) {

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(date.getTime() + (long) (8 * 60 * 60 * 1000));
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = (c.get(Calendar.MONTH) + 1);
                int year = c.get(Calendar.YEAR);

                DateTime today = new DateTime(new Date(), DateTimeZone.UTC);
                if (day == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = UbInfoApplication.getInstance().getString(R.string.today) + " " + rakDateFormat.format(c.getTimeInMillis());
                } else if (day + 1 == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = UbInfoApplication.getInstance().getString(R.string.yesterday) + " " + rakDateFormat.format(c.getTimeInMillis());
                } else {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
                    currentDate = rakDateFormat.format(date);
                }
            }
        }
        return currentDate;
    }

    /**
     * Same branches as convertDateFormatTimeList, except that the previous-day case returns the
     * fixed English word "Yesterday" instead of a string resource, so the result does not follow
     * the app's language resources.
     */
    public static String convertDateFormatTimeEnglish(Date date) {
        String currentDate = "";
        if (date != null) {
            if (date.getTime() != 0) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(date.getTime() + (long) (8 * 60 * 60 * 1000));
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = (c.get(Calendar.MONTH) + 1);
                int year = c.get(Calendar.YEAR);

                DateTime today = new DateTime(new Date(), DateTimeZone.UTC);
                if (day == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    currentDate = rakDateFormat.format(c.getTimeInMillis());
                } else if (day + 1 == today.getDayOfMonth() && month == today.getMonthOfYear() && year == today.getYear()) {

                    currentDate = "Yesterday";
                } else {
                    SimpleDateFormat rakDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
                    currentDate = rakDateFormat.format(date);
                }

            }
        }
        return currentDate;

    }

    /**
     * Returns true while a network is only connecting, not just when it is fully connected.
     * Returns false when there is no active network. Reading network info needs the
     * ACCESS_NETWORK_STATE permission in the manifest.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    /**
     * Wraps a text/plain ACTION_SEND in a chooser titled "Share". Any failure to start it, such as
     * no matching activity, is printed and swallowed, so callers get no signal that sharing
     * failed.
     */
    public static void shareIntent(String share, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, share);
            intent.setType("text/plain");
            context.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null for null or empty input, or if building the intent throws. Otherwise it returns
     * an ACTION_VIEW intent for the parsed URI.
     */
    public static Intent createWebIntent(String url) {

        if (TextUtils.isEmpty(url))
            return null;
        Intent in = null;
        try {
            in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * Every accessor below uses the private "UbInfo" preferences file of the application
     * singleton, whatever Context is passed in. A missing float key reads as 1, not 0.
     */
    public static Float getPrefsFloat(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getFloat(category, 1);


    }

    /**
     * apply() queues an asynchronous write, and commit() on the same editor then writes
     * synchronously on the calling thread. This and every setter below therefore block until the
     * value is on disk.
     */
    public static void setPrefsFloat(Context context, String category, float core) {
        SharedPreferences prefs = UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(category, core);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing string key returns null, so callers must handle null.
     */
    public static String getPrefsString(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getString(category, null);
    }

    /**
     * A missing int key reads as 0.
     */
    public static int getPrefsInt(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getInt(category, 0);
    }

    /**
     * Reads the same kind of int as getPrefsInt, but a missing key reads as 1 instead of 0.
     */
    public static int getPrefsIntFonSize(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getInt(category, 1);
    }

    /**
     * A missing long key reads as 0.
     */
    public static long getPrefsLong(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getLong(category, 0);
    }

    /**
     * Missing boolean keys read as false.
     */
    public static boolean getPrefsBoolean(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getBoolean(category, false);
    }

    /**
     * Same file, key handling and false default as getPrefsBoolean.
     */
    public static boolean getPrefsisBoolean(Context context, String category) {
        return UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE).getBoolean(category, false);
    }

    /**
     * Same apply-then-commit sequence as setPrefsFloat, for booleans under the given key.
     */
    public static void setPrefsBoolean(Context context, String category, boolean core) {
        SharedPreferences prefs = UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(category, core);
        editor.apply();
        editor.commit();
    }

    /**
     * Stores a String under the key. Putting null removes the key, so a later getPrefsString
     * returns its null default.
     */
    public static void setPrefsString(Context context, String category, String core) {
        SharedPreferences prefs = UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(category, core);
        editor.apply();
        editor.commit();
    }

    /**
     * Int counterpart of the other setters, with the same blocking commit.
     */
    public static void setPrefsInt(Context context, String category, int core) {
        SharedPreferences prefs = UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(category, core);
        editor.apply();
        editor.commit();
    }

    /**
     * Long counterpart of the other setters, with the same blocking commit.
     */
    public static void setPrefsLong(Context context, String category, long core) {
        SharedPreferences prefs = UbInfoApplication.getInstance().getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(category, core);
        editor.apply();
        editor.commit();
    }

    /**
     * Keeps the colour's red, green and blue and replaces its alpha. alphaPercent is expected in
     * 0..1 and scaled to 0..255 with rounding. For example, 0.5 gives round(127.5) = 128.
     */
    public static int colorWithAlpha(int color, float alphaPercent) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        int a = java.lang.Math.round(255 * alphaPercent);

        return Color.argb(a, r, g, b);
    }

    /**
     * Applies the max bound first, then the min bound, so clamp(5, 0, 3) gives 3 and clamp(-1, 0,
     * 3) gives 0. If min is above max, the result is always min.
     */
    public static float clamp(float x, float min, float max) {
        return java.lang.Math.max(java.lang.Math.min(x, max), min);
    }

    /**
     * Sets a drawable on the given view according to the weather code. Several codes share one
     * drawable. Codes 0 to 2, and any code outside 3..47, match no case, so the view keeps its
     * current image; getWeatherImage differs here by returning ds_clear_day.
     */
    public static void setImage(General weather, ImageView weatherIcon) {
        switch (weather.getCode()) {
            case 3:
                weatherIcon.setImageResource(R.drawable.ds_hail_day_night);
                break;
            case 4:
                weatherIcon.setImageResource(R.drawable.ds_thunderstorm_day_night);
                break;
            case 5:
                weatherIcon.setImageResource(R.drawable.ds_snow_rain_mix_day_night);
                break;
            case 6:
                weatherIcon.setImageResource(R.drawable.ds_sleet_mix_day_night);
                break;
            case 7:
                weatherIcon.setImageResource(R.drawable.ds_sleet_day_night);
                break;
            case 8:
                weatherIcon.setImageResource(R.drawable.ds_freezing_rain_day_night);
                break;
            case 9:
                weatherIcon.setImageResource(R.drawable.ds_rain_day_night);
                break;
            case 10:
                weatherIcon.setImageResource(R.drawable.ds_freezing_rain_day_night);
                break;
            case 11:
                weatherIcon.setImageResource(R.drawable.ds_scattered_showers_day_night);
                break;
            case 12:
                weatherIcon.setImageResource(R.drawable.ds_scattered_showers_day_night);
                break;
            case 13:
                weatherIcon.setImageResource(R.drawable.ds_heavy_snow_day_night);
                break;
            case 14:
                weatherIcon.setImageResource(R.drawable.ds_snow_day_night);
                break;
            case 15:
                weatherIcon.setImageResource(R.drawable.ds_snow_day_night);
                break;
            case 16:
                weatherIcon.setImageResource(R.drawable.ds_snow_day_night);
                break;
            case 17:
                weatherIcon.setImageResource(R.drawable.ds_hail_day_night);
                break;
            case 18:
                weatherIcon.setImageResource(R.drawable.ds_sleet_day_night);
                break;
            case 19:
                weatherIcon.setImageResource(R.drawable.ds_dust_day_night);
                break;
            case 20:
                weatherIcon.setImageResource(R.drawable.ds_fog_day_night);
                break;
            case 21:
                weatherIcon.setImageResource(R.drawable.ds_haze_day_night);
                break;
            case 22:
                weatherIcon.setImageResource(R.drawable.ds_smoky_day_night);
                break;
            case 23:
                weatherIcon.setImageResource(R.drawable.ds_clear_day);
                break;
            case 24:
                weatherIcon.setImageResource(R.drawable.ds_windy_day_night);
                break;
            case 25:
                weatherIcon.setImageResource(R.drawable.ds_windy_day_night);
                break;
            case 26:
                weatherIcon.setImageResource(R.drawable.ds_cloudy_day_night);
                break;
            case 27:
                weatherIcon.setImageResource(R.drawable.ds_partly_cloudy_night);
                break;
            case 28:
                weatherIcon.setImageResource(R.drawable.ds_partly_cloudy_day);
                break;
            case 29:
                weatherIcon.setImageResource(R.drawable.ds_partly_cloudy_night);
                break;
            case 30:
                weatherIcon.setImageResource(R.drawable.ds_partly_cloudy_day);
                break;
            case 31:
                weatherIcon.setImageResource(R.drawable.ds_clear_night);
                break;
            case 32:
                weatherIcon.setImageResource(R.drawable.ds_clear_day);
                break;
            case 33:
                weatherIcon.setImageResource(R.drawable.ds_fair_day);
                break;
            case 34:
                weatherIcon.setImageResource(R.drawable.ds_fair_night);
                break;
            case 35:
                weatherIcon.setImageResource(R.drawable.ds_sleet_mix_day_night);
                break;
            case 36:
                weatherIcon.setImageResource(R.drawable.ds_clear_day);
                break;
            case 37:
                weatherIcon.setImageResource(R.drawable.ds_thunderstorm_day_night);
                break;
            case 38:
                weatherIcon.setImageResource(R.drawable.ds_scatttered_thundershowers_day);
                break;
            case 39:
                weatherIcon.setImageResource(R.drawable.ds_scattered_thundershowers_night);
                break;
            case 40:
                weatherIcon.setImageResource(R.drawable.ds_scattered_showers_day_night);
                break;
            case 41:
                weatherIcon.setImageResource(R.drawable.ds_heavy_snow_day_night);
                break;
            case 42:
                weatherIcon.setImageResource(R.drawable.ds_snow_day_night);
                break;
            case 43:
                weatherIcon.setImageResource(R.drawable.ds_heavy_snow_day_night);
                break;
            case 44:
                weatherIcon.setImageResource(R.drawable.ds_partly_cloudy_day);
                break;
            case 45:
                weatherIcon.setImageResource(R.drawable.ds_thundershowers_day_night);
                break;
            case 46:
                weatherIcon.setImageResource(R.drawable.ds_snow_day_night);
                break;
            case 47:
                weatherIcon.setImageResource(R.drawable.ds_snow_day_night);
                break;
        }

    }

    /**
     * Returns a drawable resource id for the weather code using the same mapping as setImage.
     * Codes 0 to 2, and any unlisted code, return ds_clear_day, so a valid id always comes back.
     */
    public static int getWeatherImage(General weather) {


        switch (weather.getCode()) {
            case 0:
                return R.drawable.ds_clear_day;
            case 1:
                return R.drawable.ds_clear_day;
            case 2:
                return R.drawable.ds_clear_day;
            case 3:
                return R.drawable.ds_hail_day_night;
            case 4:
                return R.drawable.ds_thunderstorm_day_night;
            case 5:
                return R.drawable.ds_snow_rain_mix_day_night;
            case 6:
                return R.drawable.ds_sleet_mix_day_night;
            case 7:
                return R.drawable.ds_sleet_day_night;
            case 8:
                return R.drawable.ds_freezing_rain_day_night;
            case 9:
                return R.drawable.ds_rain_day_night;
            case 10:
                return R.drawable.ds_freezing_rain_day_night;
            case 11:
                return R.drawable.ds_scattered_showers_day_night;
            case 12:
                return R.drawable.ds_scattered_showers_day_night;
            case 13:
                return R.drawable.ds_heavy_snow_day_night;
            case 14:
                return R.drawable.ds_snow_day_night;
            case 15:
                return R.drawable.ds_snow_day_night;
            case 16:
                return R.drawable.ds_snow_day_night;
            case 17:
                return R.drawable.ds_hail_day_night;
            case 18:
                return R.drawable.ds_sleet_day_night;
            case 19:
                return R.drawable.ds_dust_day_night;
            case 20:
                return R.drawable.ds_fog_day_night;
            case 21:
                return R.drawable.ds_haze_day_night;
            case 22:
                return R.drawable.ds_smoky_day_night;
            case 23:
                return R.drawable.ds_clear_day;
            case 24:
                return R.drawable.ds_windy_day_night;
            case 25:
                return R.drawable.ds_windy_day_night;
            case 26:
                return R.drawable.ds_cloudy_day_night;
            case 27:
                return R.drawable.ds_partly_cloudy_night;
            case 28:
                return R.drawable.ds_partly_cloudy_day;
            case 29:
                return R.drawable.ds_partly_cloudy_night;
            case 30:
                return R.drawable.ds_partly_cloudy_day;
            case 31:
                return R.drawable.ds_clear_night;
            case 32:
                return R.drawable.ds_clear_day;
            case 33:
                return R.drawable.ds_fair_day;
            case 34:
                return R.drawable.ds_fair_night;
            case 35:
                return R.drawable.ds_sleet_mix_day_night;
            case 36:
                return R.drawable.ds_clear_day;
            case 37:
                return R.drawable.ds_thunderstorm_day_night;
            case 38:
                return R.drawable.ds_scatttered_thundershowers_day;
            case 39:
                return R.drawable.ds_scattered_thundershowers_night;
            case 40:
                return R.drawable.ds_scattered_showers_day_night;
            case 41:
                return R.drawable.ds_heavy_snow_day_night;
            case 42:
                return R.drawable.ds_snow_day_night;
            case 43:
                return R.drawable.ds_heavy_snow_day_night;
            case 44:
                return R.drawable.ds_partly_cloudy_day;
            case 45:
                return R.drawable.ds_thundershowers_day_night;
            case 46:
                return R.drawable.ds_snow_day_night;
            case 47:
                return R.drawable.ds_snow_day_night;
            default:
                return R.drawable.ds_clear_day;
        }

    }

    /**
     * Rounds the speed to the nearest whole number and sets the duration from it. Speeds 1 to 20
     * step down by 50 ms, duration = 3050 - 50 * n, so 7.4 rounds to 7 and gives 2700. Speeds 21
     * to 30 give 900, and 31 to 50 give 600. Zero, negative values and anything above 50 leave the
     * animation's duration unchanged.
     */
    public static void animotionDuration(General weather, Animation animOne) {

        switch ((int) java.lang.Math.round(weather.getSpeed())) {
            case 1:
                animOne.setDuration(3000);
                break;
            case 2:
                animOne.setDuration(2950);
                break;
            case 3:
                animOne.setDuration(2900);
                break;
            case 4:
                animOne.setDuration(2850);
                break;
            case 5:
                animOne.setDuration(2800);
                break;
            case 6:
                animOne.setDuration(2750);
                break;
            case 7:
                animOne.setDuration(2700);
                break;
            case 8:
                animOne.setDuration(2650);
                break;
            case 9:
                animOne.setDuration(2600);
                break;
            case 10:
                animOne.setDuration(2550);
                break;
            case 11:
                animOne.setDuration(2500);
                break;
            case 12:
                animOne.setDuration(2450);
                break;
            case 13:
                animOne.setDuration(2400);
                break;
            case 14:
                animOne.setDuration(2350);
                break;
            case 15:
                animOne.setDuration(2300);
                break;
            case 16:
                animOne.setDuration(2250);
                break;
            case 17:
                animOne.setDuration(2200);
                break;
            case 18:
                animOne.setDuration(2150);
                break;
            case 19:
                animOne.setDuration(2100);
                break;
            case 20:
                animOne.setDuration(2050);
                break;
            case 21:
                animOne.setDuration(900);
                break;
            case 22:
                animOne.setDuration(900);
                break;
            case 23:
                animOne.setDuration(900);
                break;
            case 24:
                animOne.setDuration(900);
                break;
            case 25:
                animOne.setDuration(900);
                break;
            case 26:
                animOne.setDuration(900);
                break;
            case 27:
                animOne.setDuration(900);
                break;
            case 28:
                animOne.setDuration(900);
                break;
            case 29:
                animOne.setDuration(900);
                break;
            case 30:
                animOne.setDuration(900);
                break;
            case 31:
                animOne.setDuration(600);
                break;
            case 32:
                animOne.setDuration(600);
                break;
            case 33:
                animOne.setDuration(600);
                break;
            case 34:
                animOne.setDuration(600);
                break;
            case 35:
                animOne.setDuration(600);
                break;
            case 36:
                animOne.setDuration(600);
                break;
            case 37:
                animOne.setDuration(600);
                break;
            case 38:
                animOne.setDuration(600);
                break;
            case 39:
                animOne.setDuration(600);
                break;
            case 40:
                animOne.setDuration(600);
                break;
            case 41:
                animOne.setDuration(600);
                break;
            case 42:
                animOne.setDuration(600);
                break;
            case 43:
                animOne.setDuration(600);
                break;
            case 44:
                animOne.setDuration(600);
                break;
            case 45:
                animOne.setDuration(600);
                break;
            case 46:
                animOne.setDuration(600);
                break;
            case 47:
                animOne.setDuration(600);
                break;
            case 48:
                animOne.setDuration(600);
                break;
            case 49:
                animOne.setDuration(600);
                break;
            case 50:
                animOne.setDuration(600);
                break;
        }

    }

    /**
     * Pads to two digits, so 5 gives "05" and 12 gives "12". Null gives "00". Negative values also
     * take the padding branch, so -5 gives "0-5".
     */
    public static String convertTime(Integer time) {
        if (time != null) {
            return time < 10 ? "0" + time : "" + time;
        }
        return "00";
    }

    /**
     * Joins tag names with ", ". The first item replaces the builder instead of being appended. An
     * empty list gives "". A null list, or a tag whose rev_tag is null, throws
     * NullPointerException.
     */
    public static String tagStrings(List<ResponseTag> tag) {
        StringBuilder tagStr = new StringBuilder();
        int i = 0;
        for (ResponseTag item : tag) {
            if (i > 0) {
                tagStr.append(", ").append(item.getRev_tag().getName());
            } else {
                tagStr = new StringBuilder(item.getRev_tag().getName());
            }
            i++;
        }
        return tagStr.toString();
    }

    /**
     * Checks seven flags from sch_mon to sch_sun and appends a fixed day label for each flag that
     * is non-null and true, so null counts as unset. A separator goes in only when text already
     * exists, which prevents a leading comma. With no flags set, the result is "".
     */
    public static String checkSchedule(Review item) {

        String checked_value = "";
        if (item.getSch_mon() != null && item.getSch_mon()) {
            checked_value = "Даваа";

        }
        if (item.getSch_tue() != null && item.getSch_tue()) {
            if (checked_value.length() > 0) {
                checked_value = checked_value + ", Мягмар";

            } else {
                checked_value = "Мягмар";

            }
        }
        if (item.getSch_wed() != null && item.getSch_wed()) {
            if (checked_value.length() > 0) {
                checked_value = checked_value + ", Лхагва";

            } else {
                checked_value = "Лхагва";
            }
        }
        if (item.getSch_thu() != null && item.getSch_thu()) {
            if (checked_value.length() > 0) {
                checked_value = checked_value + ", Пүрэв";

            } else {
                checked_value = "Пүрэв";
            }
        }
        if (item.getSch_fri() != null && item.getSch_fri()) {
            if (checked_value.length() > 0) {
                checked_value = checked_value + ", Баасан";
            } else {
                checked_value = "Баасан";
            }
        }
        if (item.getSch_sat() != null && item.getSch_sat()) {
            if (checked_value.length() > 0) {
                checked_value = checked_value + ", Бямба";

            } else {
                checked_value = "Бямба";
            }
        }
        if (item.getSch_sun() != null && item.getSch_sun()) {
            if (checked_value.length() > 0) {
                checked_value = checked_value + ", Ням";
            } else {
                checked_value = "Ням";
            }

        }
        return checked_value;
    }

    /**
     * Scans the categories in list order and returns the first non-empty pin. When both the main
     * category and the sub category are present, the sub category's pin is preferred, then the
     * main one. When only the main category is present, its pin is used. Entries with a null main
     * category are skipped. A null or empty list, or no pin at all, gives null.
     */
    public static String getPinOfPlace(Review review) {
        if (review.getPlacecats() != null && review.getPlacecats().size() > 0) {
            for (PlaceCategory cat : review.getPlacecats()) {
                if (cat.getRev_maincategory() != null && cat.getRev_category() != null) {
                    if (!TextUtils.isEmpty(cat.getRev_category().getPin())) {
                        return cat.getRev_category().getPin();
                    } else if (!TextUtils.isEmpty(cat.getRev_maincategory().getPin())) {
                        return cat.getRev_maincategory().getPin();
                    }
                } else if (cat.getRev_maincategory() != null && !TextUtils.isEmpty(cat.getRev_maincategory().getPin())) {
                    return cat.getRev_maincategory().getPin();
                }
            }
        }
        return null;

    }


    /**
     * Switches on the component type string, so a null type throws NullPointerException. select
     * and radio return the chosen value's name. checkbox shows the yes label only for "1" in any
     * case. number and float append " unit" when a unit is set. Any type not listed falls back to
     * the plain text value.
     */
    public static String getComponentValue(ProductComponent component) {
        switch (component.getComponent().getType()) {
            case "select":
                return component.getComponentVal().getName();
            case "radio":
                return component.getComponentVal().getName();
            case "checkbox":
                return component.getVal_checkbox().equalsIgnoreCase("1") ? "Тийм" : "Үгүй";
            case "number":
                return component.getVal_number() + (component.getComponent().getUnit() != null ? " " + component.getComponent().getUnit() : "");
            case "float":
                return (component.getVal_float() + (component.getComponent().getUnit() != null ? " " + component.getComponent().getUnit() : ""));
            case "textarea":
                return component.getVal_textarea();
            default:
                return component.getVal_text();

        }
    }

    /**
     * Ad counterpart of the product version. Both "float" and "decimal" read the same decimal
     * field, and both "text" and any unknown type read the text field. checkbox uses isChecked()
     * instead of comparing a string.
     */
    public static String getComponentValue(ZarInfoComponent component) {
        switch (component.getZarComponent().getType()) {
            case "select":
                return component.getSelect().getName();
            case "radio":
                return component.getSelect().getName();
            case "checkbox":
                return component.isChecked() ? "Тийм" : "Үгүй";
            case "number":
                return component.getNumber();
            case "float":
                return component.getDecimal();
            case "year":
                return component.getYear();
            case "text":
                return component.getText();
            case "textarea":
                return component.getTextarea();
            case "decimal":
                return component.getDecimal();
            default:
                return component.getText();

        }
    }

    /**
     * Shows the tryAgainTitle string resource as an error toast through showError.
     */
    public static void showIternalServer(Context context) {
        showError(context, context.getString(R.string.tryAgainTitle));

    }

    /**
     * Short Toasty success toast; the final true argument shows the library's icon. Like any
     * toast, it must be called from a thread with a Looper, normally the main thread.
     */
    public static void showInfo(Context context, String message) {
        Toasty.success(context, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Error counterpart of showInfo, with the same short duration, icon flag and main-thread
     * requirement.
     */
    public static void showError(Context context, String message) {

        Toasty.error(context, message, Toast.LENGTH_SHORT, true).show();
    }
}
