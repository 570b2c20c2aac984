/*
 * Holds fixed values shared across the app: string constants whose names begin with PREF, the
 * FLURRYKEY string, and a long run of integer codes. The class has no methods and no state. Every
 * member is a public static final compile-time constant, so the compiler copies its value into
 * each place that reads it, and code built against an old value keeps that value until it is
 * recompiled. The integer codes are not unique across the class, so any switch or comparison over
 * them can only tell apart names whose numbers differ.
 */
package mn.slide.ubinfo;

public class Constant {
    /**
     * Code that looks up a key matches its text, not the field name, so editing one of these
     * values gives every user of the field a different key.
     */
    public final static String PREFUSERNAME="UbInfoUserName";
    public final static String PREFUSERPASS="UbInfoPass";
    public final static String PREFUSERID="UBSHOP_USERID";
    public final static String PREFUSERTOKEN="UBSHOP_TOKEN";
    public final static String PREFLEFTKEY="leftkey";
    public final static String PREFRIGHTKEY="rightkey";
    public final static String FLURRYKEY="YOUR_FLURRY_API_KEY";

    /**
     * LOCATIONRESULT shares 13 with RATE, and WRITECOMMENTRESULT shares 14 with UBSHOP, so a check
     * for one name of each pair also matches the other.
     */
    public final static int LOCATIONRESULT=13;
    public final static int WRITECOMMENTRESULT=14;
    public final static int TRAFFICJAM=15;
    public final static int UZVER=16;
    public final static int CATEGORYRESULT=11;
    /**
     * CHECKLOCATIONRESULT holds the same 15 as TRAFFICJAM, and UZVER above holds the same 16 as
     * UPDATEUSERRESULT.
     */
    public final static int CHECKLOCATIONRESULT=15;
    public final static int LOGGEDRESULT=10;
    public final static int REGISTERRESULT=12;
    public final static int RATE=13;
    public final static int UBSHOP=14;
    public final static int EXPLORELOGINESULT=18;
    public static final int SORTLOGINESULT=19;
    /**
     * PERMISSIONSTORAGERESULT is 20; UPDATEREQUESTRESULT's 21 is also RADIO's value further down.
     */
    public static final int PERMISSIONSTORAGERESULT=20;
    public static final int UPDATEREQUESTRESULT=21;
    /**
     * REPORTRESULT equals MERGE at 22, and REVIEWDETAILRESULT and TVPROGRAM both hold 23.
     */
    public final static int REPORTRESULT = 22;
    public final static int REVIEWDETAILRESULT = 23;
    public final static int TVPROGRAM = 23;
    public final static int NEWSREADRESULT = 24;
    public final static int CHANNEL_RESULT = 25;
    /**
     * PRODUCTUPDATERESULT repeats CHANNEL_RESULT's 25, and PRODUCTCREATERESULT's 26 is also AIR's
     * value.
     */
    public final static int PRODUCTCREATERESULT = 26;
    public final static int PRODUCTUPDATERESULT = 25;
    public final static int ADDIMAGERESULT = 83;
    public final static int ADDVIDEORESULT = 84;
    public final static int COMMENTRESULT = 85;

    public final static int PUBLISHER_RESULT =3 ;
    public final static int ZODIAC=4;
    public final static int WEATHER=5;
    public final static int FUNNY=6;
    public final static int MERGE = 22 ;
    public static final int RADIO = 21;
    public static final int AIR = 26;
    /**
     * KAREOKE and MYLIKESZARRESULT are both 28.
     */
    public static final int KAREOKE = 28;
    public final static int UPDATEUSERRESULT=16;
    public final static int UPDATEREVIEWRESULT=17;
    public static final int MYZARRESULT=27;
    public static final int MYLIKESZARRESULT=28;
    /**
     * ORGODOL and MYCOMMENTRESULT are both 29; the pairs TAXI and MYPLACESRESULT (30) and SITE and
     * MYLIKEPLACESRESULT (31) follow the same pattern.
     */
    public static final int ORGODOL=29;
    public static final int MYCOMMENTRESULT=29;
    public static final int TAXI = 30;
    public static final int MYPLACESRESULT = 30;
    public static final int SITE = 31;
    public static final int MYLIKEPLACESRESULT = 31;
    public static final int COMPANY = 32;
    public static final int UBSHOPALL = 33;
    public static final int FIVESTAR = 34;
    public static final int ADS = 35;
    public static final int CATEGORY = 88;


    public static final int PODCAST = 91;

    public static final int SMART_SEND_RESULT = 69;
    public static final int SMART_USER_EDIT_RESULT = 70;

    public static final int SMART_RATE_ORG_RESULT = 71;
    public static final int KAREOKE_SINGER_RESULT = 72;
    public static final int NEWS_COMMENT_RESULT = 73;
    public static final int LOGIN_MINENEWS_RESULT = 74;
    public static final int ADS_CREATE_RESULT = 75;
    public static final int PLACE_CREATE_RESULT = 76;
    public static final int SORT_RESULT = 77;
    public static final int SMART_LOGIN = 78;
    public static final int CONTACT_PHONE = 79;
    public static final int CONTACT_ADDRESS = 80;
    public static final int ORDERLISTRESULT = 81;


    public static final int MEMERESULT=82;
    public final static int ADS_EDIT_RESULT=65;
    public final static int ADS_SELECT_CATEGORY_RESULT=66;
    public final static int ADS_CODE_RESULT=67;
    public final static int ADS_INFO_RESULT=68;
    public static final int FOOD_DELIVERY = 93;



    public static final int LOGIN_RESULT = 64;



    public static final int SERVICE=97;
    public static final int AUTO=98;
    public static final int PROPERTY=96;
    public static final int DRIVER = 89;
    public static final int LAVLAH = 90;


    public static final int GAGPOSTRESULT=86;
    public static final int GAGCOMMENTRESULT=87;
    public static final int MEMECHAT=92;
    public static final int PRODUCT_DELIVERY=94;
    public static final int SURVEY=95;
    public static final int JOB=99;
    public static final int ELECTION=100;
    public static final int MUUSHIG=101;



}
