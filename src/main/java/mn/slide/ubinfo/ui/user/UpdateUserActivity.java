/*
 * Lets the logged-in user edit their name, birth year, work branch, employment status, office and
 * gender, and upload a new profile picture. Each picker field keeps the chosen model object in its
 * view tag. updateBtn checks those tags and sends their ids in a UserParam. On success it copies
 * the values into the logged user, plays a success animation and finishes with RESULT_OK. The
 * branch and status lists are fetched from the server when a picker is first opened and are then
 * cached. Choosing a picture goes through a storage-permission check, the Matisse picker,
 * compression and a multipart upload. While the upload runs, the visible progress bar blocks
 * saving.
 */
package mn.slide.ubinfo.ui.user;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.UserParam;
import mn.slide.ubinfo.model.user.Office;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.model.user.UserBranch;
import mn.slide.ubinfo.model.user.UserStatus;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserActivity extends ParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
    }

    Toolbar toolbar;

    LinearLayout loaderView;

    CircleImageView profile_image;

    TextView warningText;

    FrameLayout profileView;

    EditText nameEd;

    EditText birthdayEd;

    EditText workJobEd;

    EditText officeEd;

    EditText workBranchEd;

    RadioButton male;

    RadioButton female;

    ProgressBar progressBar;

    TextView successTextView;

    LinearLayout successView;

    LottieAnimationView animationView;


    /**
     * When true, init hides the profile picture area and shows warningText instead. When false, it
     * does the reverse.
     */
    boolean warning;

    /**
     * Both lists stay null until a fetch succeeds with a non-empty list. After that, the picker
     * reuses the cached list and does not ask the server again.
     */
    private List<UserBranch> userBranches;
    private List<UserStatus> userStatuses;
    /**
     * Holds the path of the most recently picked image. It is set in onActivityResult before
     * compression and upload.
     */
    private String filePath;


    /**
     * Fills the form from getLoggedUser(). The tags set here mean an existing branch, status or office
     * already counts as chosen when saving.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        setTitle("Мэдээлэл засах");

        if (warning) {
            profileView.setVisibility(View.GONE);
            warningText.setVisibility(View.VISIBLE);
        } else {
            profileView.setVisibility(View.VISIBLE);
            warningText.setVisibility(View.GONE);
        }

        // The image is loaded through the application instance rather than this activity, and the
        // placeholder shows until the image is ready.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(getLoggedUser().getImage())
                .placeholder(R.drawable.user_placeholder)
                .dontAnimate()
                .into(profile_image);

        nameEd.setText(getLoggedUser().getName());
        // A birth year of 0 counts as unset and leaves the field empty, so updateBtn will ask for
        // a year before saving.
        if (getLoggedUser().getBirth_year() != 0) {
            birthdayEd.setText(String.valueOf(getLoggedUser().getBirth_year()));
        }

        // The status is tagged only when it has a name. Otherwise workJobEd stays untagged, and
        // saving will require a status to be chosen.
        if (getLoggedUser().getUserStatus() != null && getLoggedUser().getUserStatus().getName() != null) {
            workJobEd.setText(getLoggedUser().getUserStatus().getName());
            workJobEd.setTag(getLoggedUser().getUserStatus());

            // The office field appears only when the current status has at least one office. If no
            // office is chosen yet, the field shows the status's child_label as its hint.
            if (getLoggedUser().getUserStatus().getOffices() != null && getLoggedUser().getUserStatus().getOffices().size() > 0) {
                officeEd.setVisibility(View.VISIBLE);
                if (getLoggedUser().getOffice() != null) {
                    officeEd.setText(getLoggedUser().getOffice().getName());
                    officeEd.setTag(getLoggedUser().getOffice());
                } else {
                    officeEd.setHint(getLoggedUser().getUserStatus().getChild_label());
                }
            } else {
                officeEd.setVisibility(View.GONE);
            }
        }

        if (getLoggedUser().getUserBranch() != null && getLoggedUser().getUserBranch().getName() != null) {
            workBranchEd.setText(getLoggedUser().getUserBranch().getName());
            workBranchEd.setTag(getLoggedUser().getUserBranch());
        }

        // A gender of 0 checks the male button, and any other value checks female. updateBtn maps
        // the buttons back to 0 and 1.
        if (getLoggedUser().getGender() == 0) {
            male.setChecked(true);
        } else {
            female.setChecked(true);
        }

        // The loader is hidden only after every field has been filled.
        loaderView.setVisibility(View.GONE);
    }


    /**
     * The checks run in order, and only the first one that fails shows its message. An image
     * upload still in progress blocks saving. An office is required only while officeEd is
     * visible, and the message for it uses the status's child_label.
     */
    void updateBtn() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            showError("Зураг хуулагдаж байна түр хүлээнэ үү");
        } else if (nameEd.getText().toString().trim().length() == 0) {
            showError("Нэрээ оруулна уу");
        } else if (birthdayEd.getText().toString().trim().length() == 0) {
            showError("Төрсөн оноо сонгоно уу");
        } else if (workBranchEd.getTag() == null) {
            showError("Ажлын салбараа сонгоно уу");
        } else if (workJobEd.getTag() == null) {
            showError("Ажил эрхлэлтээ сонгоно уу");
        } else if (officeEd.getVisibility() == View.VISIBLE && officeEd.getTag() == null) {
            showError(((UserStatus) workJobEd.getTag()).getChild_label() + " сонгоно уу");
        } else {
            // The loader covers the form while the request runs. Both onResponse and onFailure
            // hide it again.
            loaderView.setVisibility(View.VISIBLE);
            UserParam param = new UserParam();
            param.name = nameEd.getText().toString().trim();
            param.birth_year = birthdayEd.getText().toString().trim();
            // Branch and status ids come from the tagged objects, not from the field text, so only
            // values chosen in a picker or set by init are sent.
            param.branch = ((UserBranch) workBranchEd.getTag()).getId();
            param.status = ((UserStatus) workJobEd.getTag()).getId();
            param.gender = male.isChecked() ? 0 : 1;

            // office_id is set only for a visible, tagged office field. Otherwise it keeps
            // whatever default UserParam gives it.
            if (officeEd.getVisibility() == View.VISIBLE && officeEd.getTag() != null) {
                param.office_id = ((Office) officeEd.getTag()).getId();
            }

            connection.userUpdate(param).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {
                        // The body is read without a null check whenever the HTTP status is
                        // successful. checkError runs before the data is inspected.
                        checkError(response.body().getError());
                        // The local user is updated only when data is non-null. It takes the
                        // values that were sent, and the tagged objects, rather than values
                        // returned by the server.
                        if (response.body().getData() != null) {
                            User user = getLoggedUser();
                            user.setName(param.name);
                            user.setBirth_year(Integer.parseInt(param.birth_year));
                            user.setBranch(param.branch);
                            user.setUserBranch((UserBranch) workBranchEd.getTag());
                            user.setStatus(param.status);
                            user.setUserStatus((UserStatus) workJobEd.getTag());
                            user.setGender(param.gender);

                            // When the status has no offices, or none is chosen, the office is
                            // cleared to null with id 0, so an earlier office does not stay on the
                            // user.
                            if (officeEd.getVisibility() == View.VISIBLE && officeEd.getTag() != null) {
                                user.setOffice((Office) officeEd.getTag());
                                user.setOffice_id(param.office_id);
                            } else {
                                user.setOffice(null);
                                user.setOffice_id(0);
                            }

                            // The updated user is handed to setUser, so later getLoggedUser calls
                            // see the new values.
                            setUser(user);

                            successTextView.setText("Амжилттай шинэчлэгдлээ");
                            successView.setVisibility(View.VISIBLE);
                            // The activity closes with RESULT_OK only when the animation ends. The
                            // caller learns of the success after the animation has played.
                            animationView.playAnimation();
                            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        }
                    } else {
                        showIternalServer();

                    }

                    // Runs after both the success and the error branches, so the loader is always
                    // hidden once a response arrives.
                    loaderView.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    showIternalServer();
                }
            });

        }
    }


    /**
     * Builds 80 years in descending order, starting 10 years before the current year. If the
     * current year is Y, the list runs from Y−10 down to Y−89. If the user's birth year matches an
     * entry, that entry is preselected. Otherwise index 10, which is Y−20, is preselected.
     */
    void birthdayEd() {
        String ss[] = new String[80];
        int index = 0;
        int selected = 10;

        int year = Calendar.getInstance().get(Calendar.YEAR) - 10;
        for (int i = year; i > year - 80; i--) {
            if (getLoggedUser().getBirth_year() == i) {
                selected = index;
            }
            ss[index] = i + "";
            index++;
        }

        new MaterialDialog.Builder(this)
                .title(R.string.birthday)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .items(ss)
                .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                    // Only the year text is stored. updateBtn later reads it back from the field.
                    birthdayEd.setText(ss[which]);
                    return true;
                })
                .show();

    }

    /**
     * Shows the status picker, using the cached list or fetching it first. The entry whose id
     * matches the currently tagged status is preselected, otherwise the first entry.
     */
    void workJobEd() {
        if (userStatuses != null) {
            String ss[] = new String[userStatuses.size()];
            int index = 0;
            int selected = 0;
            for (UserStatus userStatus : userStatuses) {
                if (workJobEd.getTag() != null && ((UserStatus) workJobEd.getTag()).getId() == userStatus.getId())
                    selected = index;
                ss[index] = userStatus.toString();
                index++;
            }

            new MaterialDialog.Builder(this)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .title(R.string.workBranch)
                    .items(ss)
                    .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                        // Offices belong to a status, so choosing a status always clears any
                        // chosen office. The office field is shown with the new status's
                        // child_label hint only if that status has offices, and hidden otherwise.
                        workJobEd.setTag(userStatuses.get(which));
                        workJobEd.setText(ss[which]);

                        if (userStatuses.get(which).getOffices() != null && userStatuses.get(which).getOffices().size() > 0) {
                            officeEd.setVisibility(View.VISIBLE);
                            officeEd.setText(null);
                            officeEd.setTag(null);
                            officeEd.setHint(userStatuses.get(which).getChild_label());
                        } else {
                            officeEd.setTag(null);
                            officeEd.setVisibility(View.GONE);
                        }
                        return true;
                    })
                    .show();

        } else {
            // The fetch path shows the loader, then caches the list and opens the same picker as
            // the cached path. If the response fails or the list is empty, no dialog appears and
            // the cache stays null, so the next tap tries again.
            loaderView.setVisibility(View.VISIBLE);
            connection.getAllUserStatus().enqueue(new Callback<SuperModel<List<UserStatus>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<UserStatus>>> call, Response<SuperModel<List<UserStatus>>> response) {
                    loaderView.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body().getData() != null && response.body().getData().size() > 0) {
                        userStatuses = response.body().getData();
                        String ss[] = new String[userStatuses.size()];
                        int index = 0;
                        int selected = 0;
                        for (UserStatus userStatus : userStatuses) {
                            if (workJobEd.getTag() != null && ((UserStatus) workJobEd.getTag()).getId() == userStatus.getId())
                                selected = index;
                            ss[index] = userStatus.toString();
                            index++;
                        }
                        new MaterialDialog.Builder(UpdateUserActivity.this)
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .title(R.string.workBranch)
                                .items(ss)
                                .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                                    workJobEd.setTag(userStatuses.get(which));
                                    workJobEd.setText(ss[which]);

                                    if (userStatuses.get(which).getOffices() != null && userStatuses.get(which).getOffices().size() > 0) {
                                        officeEd.setVisibility(View.VISIBLE);
                                        officeEd.setText(null);
                                        officeEd.setTag(null);
                                        officeEd.setHint(userStatuses.get(which).getChild_label());
                                    } else {
                                        officeEd.setTag(null);
                                        officeEd.setVisibility(View.GONE);
                                    }
                                    return true;
                                })
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<UserStatus>>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Does nothing until a status with a non-null office list is tagged. The offices are shown
     * through an ArrayAdapter, so each row displays the Office's toString. The dialog is titled
     * with the status's child_label.
     */
    void officeEd() {
        if (workJobEd.getTag() != null && ((UserStatus) workJobEd.getTag()).getOffices() != null) {
            List<Office> offices = ((UserStatus) workJobEd.getTag()).getOffices();
            ArrayAdapter<Office> arrayAdapter = new ArrayAdapter<>(this, R.layout.list_item_search_result, R.id.search_result, offices);
            new MaterialDialog.Builder(this)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .title(((UserStatus) workJobEd.getTag()).getChild_label())
                    .adapter(arrayAdapter, (dialog, itemView, which, text) -> {
                        officeEd.setText(offices.get(which).getName());
                        officeEd.setTag(offices.get(which));
                        // This adapter-based list closes only through this explicit dismiss.
                        dialog.dismiss();
                    })
                    .show();

        }
    }

    /**
     * Works like workJobEd, fetching and caching the branch list on first use and preselecting the
     * tagged branch by id. Choosing a branch affects no other field.
     */
    void workBranchEd() {

        if (userBranches != null) {
            String ss[] = new String[userBranches.size()];
            int index = 0;
            int selected = 0;
            for (UserBranch ub : userBranches) {
                if (workBranchEd.getTag() != null && ((UserBranch) workBranchEd.getTag()).getId() == ub.getId())
                    selected = index;
                ss[index] = ub.toString();
                index++;
            }

            new MaterialDialog.Builder(this)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .title(R.string.workBranch)
                    .items(ss)
                    .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                        workBranchEd.setTag(userBranches.get(which));
                        workBranchEd.setText(ss[which]);
                        return true;
                    })
                    .show();

        } else {
            loaderView.setVisibility(View.VISIBLE);
            connection.getAllBranch().enqueue(new Callback<SuperModel<List<UserBranch>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<UserBranch>>> call, Response<SuperModel<List<UserBranch>>> response) {
                    loaderView.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body().getData() != null && response.body().getData().size() > 0) {
                        userBranches = response.body().getData();
                        String ss[] = new String[userBranches.size()];
                        int index = 0;
                        int selected = 0;
                        for (UserBranch ub : userBranches) {
                            if (workBranchEd.getTag() != null && ((UserBranch) workBranchEd.getTag()).getId() == ub.getId())
                                selected = index;
                            ss[index] = ub.toString();
                            index++;
                        }

                        new MaterialDialog.Builder(UpdateUserActivity.this)
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .title(R.string.workBranch)
                                .items(ss)
                                .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                                    workBranchEd.setTag(userBranches.get(which));
                                    workBranchEd.setText(ss[which]);
                                    return true;
                                })
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<UserBranch>>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Tapping the profile picture starts the permission check, which leads to the image picker.
     */
    void profile_image() {
        showList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in showList. The picker opens only if the first
        // result is granted and the storage permission check passes again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            }
        }
    }

    private void showList() {
        // From Android 6.0 the storage permission must be granted at run time. Below that it is
        // granted at install, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            takePicture();
        }
    }

    /**
     * Opens the Matisse picker for a single image, with camera capture stored through the given
     * file-provider authority. The result comes back to onActivityResult under request code 23.
     */
    public void takePicture() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "mn.slide.ubinfo.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 matches the one set in takePicture. A cancelled or empty pick changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<String> mSelected = Matisse.obtainPathResult(data);

            if (mSelected != null && mSelected.size() > 0) {
                filePath = mSelected.get(0);

                // A visible progress bar marks an upload in progress, and updateBtn refuses to
                // save while it shows. The upload callbacks and the IOException handler each hide
                // it again.
                progressBar.setVisibility(View.VISIBLE);
                // The picked file is previewed at once from its local path, before compression or
                // upload.
                GlideApp.with(this).load(filePath).into(profile_image);

                File actualImage = new File(filePath);

                try {
                    // Scales the image to fit within 1080 by 1920 and writes a quality-80 JPEG
                    // into the public Pictures directory. compressToFile can throw IOException,
                    // which the catch below handles.
                    File compressedImage = new Compressor(this)
                            .setMaxWidth(1080)
                            .setMaxHeight(1920)
                            .setQuality(80)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(actualImage);

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);

                    // The file is sent as the multipart field "image" under the compressed file's
                    // name.
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("image", compressedImage.getName(), requestFile);

                    connection.uploadUserImage(body).enqueue(new Callback<SuperModel<User>>() {
                        @Override
                        public void onResponse(Call<SuperModel<User>> call, Response<SuperModel<User>> response) {
                            progressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                if (response.body().getData() != null) {
                                    // When the server returns a user, that user replaces the
                                    // logged user. An empty data field leaves it unchanged,
                                    // although the preview already shows the new picture.
                                    setUser(response.body().getData());
                                }
                            } else {
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<User>> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            showIternalServer();
                        }
                    });

                } catch (IOException e) {
                    // If compression fails, nothing is uploaded. Only the progress bar is hidden,
                    // so the preview keeps showing the picked image.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }


}
