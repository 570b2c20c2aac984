/*
 * Drives the payment screens under Robolectric from two entry points. A payment link is resolved
 * through the package manager to the activity that declares it and is then started. The bank list
 * screen is built by hand: the payment helper fills the PaymentActivity fields that renderView
 * reads, then tapRow taps a laid-out row of its RecyclerView. Each test reads what the app asked
 * to start through AppDriver.nextStarted, and a null result means nothing was started.
 */
package mn.slide.ubinfo.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.model.Bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying through a bank or wallet app (the stand-in payment service leaves every invoice unpaid) and
 * coming back from the payment app through the app's payment link.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @Test
    public void paymentLinkOpensTheSuccessPageThenHome() throws Exception {
        // The URI uses the app's own scheme with an invoice query. resolveActivity below returns
        // null when no filter of the app matches, and the chained activityInfo access would then
        // throw a NullPointerException.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mn.slide.ubinfo://payment?invoice=15"));
        // Limiting the intent to this package means resolution can only pick one of the app's own
        // activities, even if another package declares the same scheme.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The link is copied with the resolved component set explicitly, so AppDriver.start
        // receives the activity Android would pick, with the data URI still attached.
        Intent resolved = new Intent(link).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.getComponentName());
        Activity success = AppDriver.start(resolved);
        assertEquals(PaymentSuccessActivity.class, success.getClass());
        assertTrue(AppDriver.shows(success, "Төлбөр амжилттай төлөгдлөө"));
        AppDriver.tap(success.findViewById(R.id.continueBtn));
        // Tapping continue must ask for the home activity, and the intent is checked by its
        // component class name.
        Intent home = AppDriver.nextStarted();
        assertEquals(HomeNewActivity_.class.getName(), home.getComponent().getClassName());
        // Masking the flags gives a nonzero result only when FLAG_ACTIVITY_CLEAR_TASK is set, so
        // starting home drops the task that holds the success page.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The success page must also finish itself instead of staying behind the home screen.
        assertTrue(success.isFinishing());
    }

    /**
     * Nothing in the app starts PaymentActivity (it has no starter and no `_` class): it is built
     * here as a `_` class would (own toolbar theme, views bound) with what its renderView reads, the
     * bank list.
     */
    private PaymentActivity payment(String... banks) throws Exception {
        // The activity is built but not created yet, so the theme can be set on the instance
        // before setup() runs onCreate and inflates the toolbar layout with it.
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        PaymentActivity activity = controller.setup().get();
        // These fields are assigned by hand, because renderView uses the toolbar, the list and the
        // transaction data and nothing else binds them here.
        activity.toolbar = activity.findViewById(R.id.toolbar);
        activity.recyclerView = activity.findViewById(R.id.recyclerView);
        // A fresh list is filled in argument order, so adapter position i holds the i-th JSON
        // string.
        activity.transaction = new ArrayList<>();
        for (String bank : banks) {
            // Gson fills the Bank fields whose serialized names match the JSON keys, such as
            // app_package and deeplink. Any field without a matching key keeps its default value.
            activity.transaction.add(new Gson().fromJson(bank, Bank.class));
        }
        // renderView attaches the list's content. The idle afterwards lets the RecyclerView lay
        // out, so that tapRow can find view holders.
        activity.renderView();
        AppDriver.idle();
        return activity;
    }

    private static void tapRow(PaymentActivity activity, int position) throws Exception {
        RecyclerView list = activity.recyclerView;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the position must be one of the rows bound after the idle in payment.
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView);
        AppDriver.idle();
    }

    @Test
    public void paymentAppThatIsNotInstalledIsAskedFor() throws Exception {
        // The given package is never installed in Robolectric's package manager, so tapping this
        // row takes the branch that shows a toast naming the bank.
        PaymentActivity activity = payment("{\"name\":\"Хаан банк\",\"type\":\"deeplink\",\"app_package\":\"mn.bank.absent\",\"deeplink\":\"bank://pay?id=15\"}");
        tapRow(activity, 0);
        assertEquals("Хаан банк апп суулгана уу", ShadowToast.getTextOfLatestToast());
        // No intent may be started when the app is missing.
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void installedAppOpensItsLinkOrWaitsForThePaymentService() throws Exception {
        // Both packages are registered with the shadow package manager, so the app's installed-app
        // checks succeed for both rows.
        for (String name : Arrays.asList("mn.bank.app", "mn.wallet.app")) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // The first row's type is spelled in mixed case, and the assertion on row 0 shows that it
        // still opens its link.
        PaymentActivity activity = payment(
                "{\"name\":\"Банк\",\"type\":\"DeepLink\",\"app_package\":\"mn.bank.app\",\"deeplink\":\"bank://pay?id=15\"}",
                "{\"name\":\"Хэтэвч\",\"type\":\"socialpay\",\"app_package\":\"mn.wallet.app\",\"deeplink_url\":\""
                        + System.getProperty("ubinfo.url.socialpay") + "invoice/15\"}");
        tapRow(activity, 0);
        // Row 0 must start an intent whose data is exactly the bank's deeplink string.
        assertEquals("bank://pay?id=15", AppDriver.nextStarted().getDataString());
        // The payment service answers unpaid (status 1): no payment app opens.
        tapRow(activity, 1);
        // The status check runs asynchronously, so 50 idle passes give its response time to
        // arrive. A single pass could reach the null check below before the answer comes back.
        for (int i = 0; i < 50; i++) {
            AppDriver.idle();
        }
        assertNull(AppDriver.nextStarted());
    }
}
