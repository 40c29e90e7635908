/*
 * Full-width dialog that lets the user take a photo or pick one from the gallery, crops it with
 * UCrop, and returns the result through OnPhotoResultListener. A button click starts the camera
 * (request 6) or the gallery (request 7). onActivityResult passes the captured file or the picked
 * Uri to cropImage, which starts UCrop writing into the cache directory. The crop result
 * (UCrop.REQUEST_CROP) is decoded in handleImagePath and sent to the callback tagged with this
 * dialog's requestCode. Cancels, a missing Uri or crop output, and exceptions during result
 * handling dismiss the dialog; a crop error or cancel also reports RESULT_CANCELED.
 */
package com.ixdevo.yishoufu.pager.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.yalantis.ucrop.UCrop;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.FullWidthDialogFragment;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;

import java.io.File;

/**
 * 用于选择是拍照获得图片还是本地获取图片的 Dialog，获取后裁剪并回传
 */

public class ChoosePhotoDialog extends FullWidthDialogFragment implements View.OnClickListener {

    /**
     * Identifies this dialog's result to the callback; 159 stays only when onCreate finds no
     * arguments.
     */
    private int requestCode = 159;

    RelativeLayout layoutRoot;
    Button cameraButton;
    Button galleryButton;
    Button cancelButton;

    /**
     * Path of the cropped file, taken from the UCrop output Uri just before handleImagePath runs.
     */
    private String picturePath;

    private ChoosePhotoDialog.OnPhotoResultListener callback;

    /**
     * Selects what handleImagePath does with the cropped file; ONLY_GET_PIC is the only case it
     * handles.
     */
    private UploadType uploadType = UploadType.ONLY_GET_PIC;

    /**
     * Stores the request code and upload type in fragment arguments, which onCreate reads back.
     */
    public static ChoosePhotoDialog newInstance(int requestCode, UploadType uploadType) {
        final Bundle args = new Bundle();
        args.putInt("REQUEST_CODE", requestCode);
        args.putSerializable("UPLOAD_TYPE", uploadType);
        final ChoosePhotoDialog fragment = new ChoosePhotoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Crops the camera file when tempFile is given, else the Uri in data; with neither, no crop
     * starts. Output always goes to the same cache file, so each crop overwrites the last, and the
     * result is capped at 800 by 2400 pixels. Passing this fragment to start routes the result to
     * onActivityResult as UCrop.REQUEST_CROP.
     */
    private void cropImage(Intent data, File tempFile) {
        UCrop.Options options = new UCrop.Options();
        options.a(false);
        options.b(true);

        UCrop uCrop;

        if (tempFile != null) {
            uCrop = UCrop.of(Uri.fromFile(tempFile),
                    Uri.fromFile(new File(getContext().getCacheDir(), "yishoufutemp.png")));
        } else if (data != null) {
            uCrop = UCrop.of(data.getData(),
                    Uri.fromFile(new File(getContext().getCacheDir(), "yishoufutemp.png")));
        } else {
            return;
        }
        uCrop.withOptions(options).withMaxResultSize(800, 2400).start(getContext(), this);
    }

    /**
     * Decodes the cropped file into a Bitmap and hands the path and bitmap to the callback as
     * picPath and picImg with RESULT_OK. The dialog then dismisses even when no callback is set.
     */
    private void handleImagePath(String imagePath) {
        switch (uploadType) {
            case ONLY_GET_PIC: {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                CommonUtils.compressBitmap(bitmap, 500);

                Bundle bundle = new Bundle();
                bundle.putString("picPath", picturePath);
                bundle.putParcelable("picImg", bitmap);
                if (callback != null) {
                    callback.onResult(requestCode, Activity.RESULT_OK, bundle);
                }

                closeDialog();
            }
            break;
        }
    }

    private void closeDialog() {
        this.dismiss();
    }

    /**
     * Request code 7 is what onActivityResult matches for the gallery result.
     */
    public void pickFromGallery() {
        //Create an Intent with action as ACTION_PICK
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Launching the Intent
        startActivityForResult(intent, 7);

    }

    public void setCallback(ChoosePhotoDialog.OnPhotoResultListener callback) {
        this.callback = callback;
    }

    /**
     * EXTRA_OUTPUT makes the camera write the image to temp.jpg in external storage instead of
     * returning it in the Intent; onActivityResult reads that same path under request code 6.
     */
    public void captureFromCamera() {
        // use standard intent to capture an image
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // we will handle the returned data in onActivityResult

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(captureIntent, 6);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The parameter requestCode is the activity request code (6, 7 or UCrop.REQUEST_CROP), while
     * callbacks use this.requestCode, the dialog's own code. Everything runs inside try, so an
     * exception dismisses the dialog and is logged instead of propagating.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            switch (requestCode) {
                // get image from camera
                case 6: {
                    if (resultCode != Activity.RESULT_OK) {
                        closeDialog();
                        return;
                    } else {
                        // Rebuilds the same path that captureFromCamera passed as EXTRA_OUTPUT.
                        cropImage(null, new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
                    }
                }
                break;

                // get image from gallery
                case 7: {

                    if (resultCode != Activity.RESULT_OK) {
                        closeDialog();
                        return;
                    } else if (data != null) {
                        // A result with no Uri cannot be cropped, so the dialog closes without
                        // calling the callback.
                        if (data.getData() == null) {
                            closeDialog();
                            return;
                        }

                        cropImage(data, null);

                    }
                }
                break;
                // Success forwards the output path. A crop error (with a toast) or any other
                // result code reports RESULT_CANCELED with a null bundle before closing.
                case UCrop.REQUEST_CROP: {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri resultUri = UCrop.getOutput(data);
                        if (resultUri == null) {
                            closeDialog();
                            return;
                        }
                        picturePath = resultUri.getPath();
                        handleImagePath(picturePath);
                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        //截图出错了
                        DialogUtil.showToast(getActivity(), getString(R.string.error_msg_ucrop));
                        if (callback != null) {
                            callback.onResult(this.requestCode, Activity.RESULT_CANCELED, null);
                        }
                        closeDialog();
                    } else {
                        if (callback != null) {
                            callback.onResult(this.requestCode, Activity.RESULT_CANCELED, null);
                        }
                        closeDialog();
                    }
                }
                break;
            }
        } catch (Exception e) {
            closeDialog();
            NetworkLogger.logException(e);
        }

    }

    /**
     * The cancel button (button5) and a tap on the root layout both dismiss without calling the
     * callback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button1: {
                captureFromCamera();
            }
            break;
            case R.id.button2: {
                pickFromGallery();
            }
            break;
            case R.id.button5:
            case R.id.layoutUploadRoot: {
                closeDialog();
            }
            break;
        }
    }

    /**
     * Called with RESULT_OK and the picture bundle after a successful crop, or with
     * RESULT_CANCELED and null after a crop error or cancel; a camera or gallery cancel dismisses
     * without calling it.
     */
    public interface OnPhotoResultListener {
        /**
         * @param requestCode 请求码
         * @param result      RESULT_OK=-1; RESULT_CANCELED = 0
         * @param data        成功时包含 "picImg" 与 "picPath"，否则为 null
         */
        void onResult(int requestCode, int result, Bundle data);
    }

    /**
     * Arguments overwrite the defaults only when present, so a dialog built without newInstance
     * keeps request code 159 and ONLY_GET_PIC.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.commonFullWindowsDialog);

        if (getArguments() != null) {
            requestCode = getArguments().getInt("REQUEST_CODE");
            uploadType = (UploadType) getArguments().getSerializable("UPLOAD_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_choose_photo_type, container, false);
    }

    /**
     * The root layout and all three buttons share this dialog as click listener, and onClick tells
     * them apart by view id.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutRoot = (RelativeLayout) view.findViewById(R.id.layoutUploadRoot);

        cameraButton = (Button) view.findViewById(R.id.button1);

        galleryButton = (Button) view.findViewById(R.id.button2);

        cancelButton = (Button) view.findViewById(R.id.button5);

        layoutRoot.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
