/*
 * Supplies shared behaviour for the app's activities: toolbar and title setup, keyboard hiding,
 * loading and error view switching, error routing to login, and push-token registration. The
 * logged-in user is read from and written to the dataStorage key "user", so dataStorage must be
 * assigned before any user lookup. A single API client is shared by all subclasses, and a request
 * stored in connectionRequest is cancelled when the activity is destroyed. onActivityResult sends
 * the user on to a destination screen after a login flow finishes with RESULT_OK.
 */
package mn.slide.ubinfo.ui.parent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.advertisement.mine.MyLikesZarActivity_;
import mn.slide.ubinfo.ui.advertisement.mine.MyZarActivity_;
import mn.slide.ubinfo.ui.explore.ExploreActivity_;
import mn.slide.ubinfo.ui.explore.SortActivity_;
import mn.slide.ubinfo.ui.review.mine.MyCommentActivity_;
import mn.slide.ubinfo.ui.review.mine.MyLikeActivity_;
import mn.slide.ubinfo.ui.review.mine.MyPlacesActivity_;
import mn.slide.ubinfo.ui.user.LoginActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parents for all Activities, Initialize common properties (Connection, Error, Loading) and methods
 */
public abstract class ParentActivity extends AppCompatActivity {

	public static final String YEAR = "year";
	public static final String TEXT = "text";
	public static final String NUMBER = "number";
	public static final String INTEGER = "integer";
	public static final String FLOAT = "float";
	public static final String CHECKBOX = "checkbox";
	public static final String SELECT = "select";
	public static final String TEXTAREA = "textarea";
	/**
	 * Static, so it is created once when the class loads and every activity uses the same client.
	 */
	protected static final UbInfoConnection connection = ServiceClient.getInstance().
			getClient(UbInfoConnection.class);
	/**
	 * Subclasses keep their running call here so onDestroy can cancel it.
	 */
	protected Call connectionRequest;
	public TextView headerMainTxt;
	public TextView headerSubTxt;
	/**
	 * Must be set by the subclass before getLoggedUser, isLoggedUser or setUdidToServer run.
	 */
	public DataStorage dataStorage;
	public androidx.appcompat.widget.Toolbar toolbar;
	/**
	 * Both views are optional; the loading helpers below do nothing unless both are set.
	 */
	public View mErrorView;
	public View mLoaderView;


	public void initToolbar(String title) {
		// toolbar must already be bound, or these calls fail.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(view -> finish());
		setTitle(title);
	}

	public void initToolbar(int title) {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(view -> finish());
		setTitle(title);
	}

	public void setTitle(String title) {
		if (headerMainTxt != null) {
			headerMainTxt.setText(title);
		}
		// Clears the framework title so only the custom header text shows in the toolbar.
		super.setTitle("");
	}

	public void setSubTitle(String subTitle) {
		if (headerSubTxt != null) {
			headerSubTxt.setVisibility(View.VISIBLE);
			headerSubTxt.setText(subTitle);
		}
		super.setTitle("");
	}

	@Override
	public void setTitle(int title) {
		if (headerMainTxt != null) {
			headerMainTxt.setText(getString(title));
		}
		super.setTitle("");
	}

	public void initToolbar(String title, String subTitle) {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(view -> finish());
		setTitle(title);
		// Unlike setSubTitle, this does not check headerSubTxt for null.
		headerSubTxt.setText(subTitle);
		headerSubTxt.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Below Android O the screen is fixed to portrait; later versions keep the orientation
		// from the manifest or the subclass.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}


		hideKeyboard();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideKeyboard();
		// Any logged flag set on the application is cleared each time an activity comes to the
		// front.
		if (UbInfoApplication.getInstance().isLogged()) {
			UbInfoApplication.getInstance().setIsLogged(false);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void hideKeyboard() {
		try {
			// Any failure while hiding is printed and ignored, so this is safe to call at any
			// lifecycle point.
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			//Find the currently focused view, so we can grab the correct window token from it.
			View view = getCurrentFocus();
			//If no view currently has focus, create a new one, just so we can grab a window token from it
			if (view == null) {
				view = new View(this);
			}
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareIntent(String body) {

		try {
			// If no app resolves ACTION_SEND, the list stays empty, remove(0) throws, and the
			// empty catch means no chooser opens.
			List<Intent> intentSet = new ArrayList<>();

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			List<ResolveInfo> resolvedInfoList = getPackageManager().queryIntentActivities(sendIntent, 0);

			for (ResolveInfo resInfo : resolvedInfoList) {
				String packageName = resInfo.activityInfo.packageName;

				// One specific package is left out of the share targets; every other resolved app
				// gets its own targeted intent.
				if (!packageName.equals("com.facebook.katana")) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, body);
					intent.setPackage(packageName);
					intentSet.add(intent);
				}
			}

			// Create a chooser and pass the intentSet to it
			Intent chooserIntent = Intent.createChooser(intentSet.remove(0), "Share Via");
			// The first targeted intent becomes the chooser's main entry and the rest are added as
			// extra entries; with three matching apps, one goes to createChooser and two become
			// initial intents.
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentSet.toArray(new Parcelable[intentSet.size()]));
			startActivity(chooserIntent);

		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		UbInfoApplication.getInstance().decrementActivityCounter();
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Cancels only a call that has started and is not already cancelled, so the network
		// callback does not reach a destroyed activity.
		if (connectionRequest != null && connectionRequest.isExecuted() && !connectionRequest.isCanceled()) {
			connectionRequest.cancel();
		}
		// These only ask the runtime to run finalizers and collect garbage; the runtime may ignore
		// the request.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * register token , UDID
	 */
	public void setUdidToServer() {
		try {
			FirebaseMessaging.getInstance().subscribeToTopic("global");
			// The token arrives asynchronously, so the server call below runs later in the
			// completion listener.
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(new OnCompleteListener<String>() {
						@Override
						public void onComplete(@NonNull Task<String> task) {
							// On failure the warning is logged and nothing is sent to the server.
							if (!task.isSuccessful()) {
								Log.w("app", "Fetching FCM registration token failed", task.getException());
								return;
							}

							// Get new Instance ID token
							String token = task.getResult();
							UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
							// A stored user with a non-null email takes the update path and anyone
							// else is registered; an empty but non-null email still counts as
							// logged here, unlike isLoggedUser.
							if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
								// Both branches send the token with the device's ANDROID_ID, and
								// the responses and failures are ignored.
								connection.updateUDID(token, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).enqueue(new Callback<Void>() {

									@Override
									public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
									}

									@Override
									public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
									}
								});
							} else {
								connection.registerUDID(token, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).enqueue(new Callback<Void>() {
									@Override
									public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
									}

									@Override
									public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
									}
								});
							}
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Store user data locale provider
	 * @param user logged user data
	 */
	public void setUser(User user) {
		// Does nothing when storage is unset or user is null; commit writes the change to storage.
		if (dataStorage != null && user != null) {
			dataStorage.putObject("user", user);
			dataStorage.commit();
		}
	}

	/**
	 * Get user data from local storage
	 * @return logged user data
	 */
	public User getLoggedUser() {
		return dataStorage.getObject("user", User.class);
	}

	public boolean isLoggedUser() {
		// Reads storage twice; true only when a user exists and its email is non-empty.
		if (getLoggedUser() != null && !TextUtils.isEmpty(getLoggedUser().getEmail())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Passes the system trim level to Glide so it frees image memory in step with the app.
		GlideApp.get(this).trimMemory(level);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		GlideApp.get(this).clearMemory();
	}

	/**
	 * Check error for common actions like unauthorized
	 * @param error error message
	 * @return true if there was an error to handle
	 */
	public boolean checkError(String error) {
		// Returns true for any non-empty error; "user_not_logged" opens the login screen with a
		// warning extra and closes this one, any other text is shown as an error.
		if (!TextUtils.isEmpty(error)) {

			if (error.equalsIgnoreCase("user_not_logged")) {
				Intent intent = new Intent(this, LoginActivity_.class);
				intent.putExtra("warning", true);
				startActivity(intent);
				finish();
			} else {
				Utils.showError(this, error);
			}
			return true;
		}
		return false;
	}

	public void showIternalServer() {
		Utils.showIternalServer(this);
	}

	public void showInfo(String message) {
		Utils.showInfo(this, message);
	}

	public void showError(String message) {
		Utils.showError(this, message);
	}

	/**
	 * Show loading view
	 */
	public void showLoading() {
		if (mLoaderView != null && mErrorView != null) {
			mLoaderView.setVisibility(View.VISIBLE);
			mErrorView.setVisibility(View.GONE);
		}
	}

	public void hideLoading() {
		if (mLoaderView != null && mErrorView != null) {
			mLoaderView.setVisibility(View.GONE);
			mErrorView.setVisibility(View.GONE);
		}
	}

	public void showErrorView() {
		if (mLoaderView != null && mErrorView != null) {
			// hideLoading also hides the error view, so it is shown again on the next line.
			hideLoading();
			mErrorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code leads to its own screen, opened only on RESULT_OK; other codes and
		// results are ignored.
		if (requestCode == Constant.EXPLORELOGINESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, ExploreActivity_.class));
			}
		} else if (requestCode == Constant.SORTLOGINESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, SortActivity_.class));
			}
		} else if (requestCode == Constant.MYZARRESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, MyZarActivity_.class));
			}
		} else if (requestCode == Constant.MYLIKEPLACESRESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, MyLikeActivity_.class));
			}
		} else if (requestCode == Constant.MYPLACESRESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, MyPlacesActivity_.class));
			}
		} else if (requestCode == Constant.MYCOMMENTRESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, MyCommentActivity_.class));
			}
		} else if (requestCode == Constant.MYLIKESZARRESULT) {
			if (resultCode == Activity.RESULT_OK) {
				startActivity(new Intent(this, MyLikesZarActivity_.class));
			}
		}
	}

	public Bitmap getCroppedBitmap(Bitmap bitmap) {
		Bitmap output;
		// The output is a square whose side is the shorter edge, for example 100x100 for a 200x100
		// bitmap.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		} else {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		// The source rectangle is the full bitmap, so a wider or taller image keeps its top-left
		// part inside the square.
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		float r = 0;

		// The radius is half the shorter edge, so the circle touches the square's sides: 50 in the
		// 200x100 example, centred at (50, 50).
		if (bitmap.getWidth() > bitmap.getHeight()) {
			r = bitmap.getHeight() / 2.0F;
		} else {
			r = bitmap.getWidth() / 2.0F;
		}

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawCircle(r, r, r, paint);
		// SRC_IN keeps bitmap pixels only where the circle was drawn, leaving the corners
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		// Copies the result into a mutable bitmap before scaling.
		output = output.copy(output.getConfig(), true);

		// Scales to a 24dp square in pixels for this screen's density, without filtering.
		output = Bitmap.createScaledBitmap(output, (int) Utils.pxFromDp(this, 24.0F), (int) Utils.pxFromDp(this, 24.0F), false);

		return output;
	}

}
