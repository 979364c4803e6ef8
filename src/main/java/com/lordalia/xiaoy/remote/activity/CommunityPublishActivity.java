/*
 * Lets the user write a post and attach up to nine images, then sends both through
 * CommunityPublishPresenter. Picked images arrive in takeSuccess and go into selectedImages.
 * refreshImageGrid then redraws rows of three thumbnails with delete buttons and an add button in
 * the first free slot, and rebuilds selectedFiles, compressing any file over 3 MB. publish
 * validates the text, disables the publish button and calls the presenter, whose answer comes back
 * in onPublishResult, which either finishes the screen or re-enables the button. Removing a
 * thumbnail drops it from selectedImages and rebuilds the whole grid.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.presenter.CommunityPublishPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.ImageCompressUtil;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.TakePhotoHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommunityPublishActivity extends TakePhotoBaseActivity implements View.OnClickListener {

    @Inject
    public CommunityPublishPresenter presenter;

    private ImageView im_back;

    private LinearLayout ll_rootView;

    private LinearLayout imageContainer;
    private ViewGroup.LayoutParams itemLayoutParams;

    EditText content;
    TextView textSize;
    TextView publish;

    Button btnPickByTake;
    Button btnPickBySelect;
    TakePhotoHelper pickerHelper;

    /**
     * Holds the picked images in display order; takeSuccess stops adding at nine, and each
     * thumbnail's close button is tagged with its index in this list.
     */
    private ArrayList<TImage> selectedImages = new ArrayList<>(9);

    /**
     * Files actually uploaded, rebuilt from selectedImages on every grid refresh so that entry i
     * belongs to image i; onPublishResult relies on that pairing to tell compressed copies from
     * originals.
     */
    private List<File> selectedFiles = new ArrayList<>();
    /**
     * Created lazily by showPickerDialog and reused afterwards.
     */
    Dialog pickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        // The keyboard starts hidden, and the window pans rather than resizes when it opens;
        // further keyboard-driven layout is left to the listener registered by
        // setupKeyboardListener.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_community_publish);
        // Injection must run before setActivity, because presenter is null until the component
        // fills it in.
        getActivityComponent().inject(this);
        presenter.setActivity(this);

        // A missing network only produces a toast; the screen still opens and publishing is not
        // blocked here.
        if (!DeviceUtil.isNetworkAvailable(this)) {
            showToast("没有网络");
        }
        initViews();

        setupKeyboardListener();
    }

    private void initViews() {

        // Each thumbnail row is one third of the screen width minus 20 pixels tall, e.g. a 1080 px
        // wide screen gives 340 px rows.
        int currentPicWidth = (DeviceUtil.getScreenWidth(this) / 3) - 20;

        itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, currentPicWidth);

        View pickerView = getLayoutInflater().inflate(R.layout.view_take_photo_nine_picture_layout, null);
        btnPickByTake = (Button) pickerView.findViewById(R.id.btnPickByTake);
        btnPickBySelect = (Button) pickerView.findViewById(R.id.btnPickBySelect);

        pickerHelper = TakePhotoHelper.create2(pickerView);

        ll_rootView = (LinearLayout) findViewById(R.id.ll_rootView);
        imageContainer = (LinearLayout) findViewById(R.id.layoutImages);
        content = (EditText) findViewById(R.id.et_content);
        textSize = (TextView) findViewById(R.id.text_size);
        publish = (TextView) findViewById(R.id.publish);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_back.setOnClickListener(this);
        publish.setOnClickListener(this);
        content.addTextChangedListener(new PublishTextWatcher(this));

        // Starts the grid with the single add-picture row, since nothing is selected yet.
        unregisterActions();
    }

    /**
     * Builds one row holding only the add button in its first cell and hides the other two cells
     * and all close buttons. It is used at start and again after the last image is removed.
     */
    private void unregisterActions() {
        View view = LayoutInflater.from(this).inflate(R.layout.image_preview, null);
        view.setLayoutParams(itemLayoutParams);
        ImageView firstImage = (ImageView) view.findViewById(R.id.imgShow1);
        ImageView secondImage = (ImageView) view.findViewById(R.id.imgShow2);
        ImageView thirdImage = (ImageView) view.findViewById(R.id.imgShow3);
        ImageView close1 = (ImageView) view.findViewById(R.id.close1);
        ImageView close2 = (ImageView) view.findViewById(R.id.close2);
        ImageView close3 = (ImageView) view.findViewById(R.id.close3);
        secondImage.setVisibility(View.INVISIBLE);
        thirdImage.setVisibility(View.INVISIBLE);
        close1.setVisibility(View.INVISIBLE);
        close2.setVisibility(View.INVISIBLE);
        close3.setVisibility(View.INVISIBLE);
        Glide.with(this).load(R.drawable.add_picture).into(firstImage);
        firstImage.setOnClickListener(new PublishActionListener(this));
        imageContainer.addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.publish:
                publish();
                break;
        }
    }

    /**
     * 上传编辑内容
     * 1.没有文字也没有图片时提示
     * 2.文字少于5个字符时提示
     * 3.提交
     */
    private void publish() {
        String content = this.content.getText().toString().trim();
        // The first branch catches a post with neither text nor images. Otherwise the trimmed text
        // must be at least five characters, which also rejects empty text when images are
        // attached, e.g. an image-only post gets the five-character toast.
        if (TextUtils.isEmpty(content) && selectedFiles.size() <= 0) {
            showToast("请输入文字或选择图片");
        } else if (!TextUtils.isEmpty(content) || selectedFiles.size() > 0) {
            if (content.length() < 5) {
                showToast("发帖内容不能少于5个字符");
            } else {
                String encoded = "";
                try {
                    // The text is URL-encoded as UTF-8 before it reaches the presenter.
                    encoded = URLEncoder.encode(content, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                presenter.publish("", encoded, selectedFiles);
                // The button stays disabled while the request runs, and only a failed
                // onPublishResult turns it back on, which stops double submission.
                publish.setClickable(false);
                showLoading("正在发布中");
            }
        }
    }

    /**
     * Builds the bottom picker dialog with gallery, camera and cancel actions on the first call.
     * Later calls only show it again if it is hidden, so its listeners are attached once.
     */
    public void showPickerDialog(Context mContext) {
        if (pickerDialog == null) {
            pickerDialog = new Dialog(mContext, R.style.Dialog_Style);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View layout = inflater.inflate(R.layout.dialog_get_picture, null);
            LinearLayout myPic = (LinearLayout) layout.findViewById(R.id.btnPickBySelect);
            LinearLayout photoPic = (LinearLayout) layout.findViewById(R.id.btnPickByTake);
            TextView cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
            myPic.setOnClickListener(new PublishGalleryListener(this));
            photoPic.setOnClickListener(new PublishCameraListener(this));
            cancelView.setOnClickListener(new PublishDismissListener(this));
            pickerDialog.setContentView(layout);
            pickerDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics metrics = new DisplayMetrics();
            pickerDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window dialogWindow = pickerDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The dialog window is stretched to the full display width reported by its window
            // manager, with its height wrapping the content.
            int dw = metrics.widthPixels;

            dialogWindow.setLayout(dw, ViewGroup.LayoutParams.WRAP_CONTENT);
            pickerDialog.setCancelable(true);
            pickerDialog.show();
        } else if (!pickerDialog.isShowing()) {
            pickerDialog.show();
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 选择照片失败
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 选择图片成功
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Images beyond the ninth are skipped, e.g. with seven selected and four new ones, only
        // the first two new ones are kept. The grid is redrawn only when the result holds at least
        // one image.
        if (result != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                if (selectedImages.size() < 9) {
                    String imgPath = result.getImages().get(i).getPath();
                    Logger.getInstance().debug("imgPath --> " + imgPath);
                    selectedImages.add(result.getImages().get(i));
                }
            }
            refreshImageGrid(selectedImages);
        }
    }

    /**
     * Adds the upload file for one picked image. Files up to 3,145,728 bytes (1024 × 3072) are
     * sent as they are. Larger ones are passed to ImageCompressUtil with 1080 and 1920 and saved
     * under the app's temp directory with the given name, e.g. the third image becomes temp/3.jpg.
     */
    private void addImageFile(TImage photo, String name) {
        File f = new File(photo.getPath());
        if (f.length() > 1024 * 3072) {
            String packName = getPackageName();
            //应用内部存储中的临时目录
            File path = new File("/data/data/" + packName + "/temp/");
            // The temp directory is created on first use and reused afterwards.
            if (!path.exists()) {
                path.mkdirs();
            }
            String dirPath = path.getAbsolutePath() + "/" + name;
            Bitmap bitmap = ImageCompressUtil.compressImage(photo.getPath(), 1080, 1920);
            ImageCompressUtil.saveBitmap(bitmap, dirPath);
            File file = new File(dirPath);

            LogHelper.error(file.length());

            selectedFiles.add(file);
        } else {
            selectedFiles.add(f);
        }
    }

    /**
     * 加载选择的图片列表
     *
     * @param paths
     */
    private void refreshImageGrid(ArrayList<TImage> paths) {
        // selectedFiles is emptied first because the loop at the end re-adds a file for every
        // image, which keeps both lists in the same order.
        selectedFiles.clear();
        if (paths.size() > 0) {
            //清除原有缓存的imageView
            imageContainer.removeAllViews();
            // Full rows come first, with lineCount = size / 3, e.g. 7 images give two rows holding
            // indices 0 to 5. Fewer than three images produce no full row.
            if (paths.size() > 2) {
                int lineCount = paths.size() / 3;
                for (int i = 0; i < lineCount; i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.image_preview, null);
                    view.setLayoutParams(itemLayoutParams);
                    ImageView firstImage = (ImageView) view.findViewById(R.id.imgShow1);
                    ImageView secondImage = (ImageView) view.findViewById(R.id.imgShow2);
                    ImageView thirdImage = (ImageView) view.findViewById(R.id.imgShow3);
                    ImageView close1 = (ImageView) view.findViewById(R.id.close1);
                    ImageView close2 = (ImageView) view.findViewById(R.id.close2);
                    ImageView close3 = (ImageView) view.findViewById(R.id.close3);
                    close1.setOnClickListener(new RemoveImageListener());
                    close2.setOnClickListener(new RemoveImageListener());
                    close3.setOnClickListener(new RemoveImageListener());
                    Glide.with(this).load(new File(selectedImages.get(i * 3).getPath())).into(firstImage);
                    Glide.with(this).load(new File(selectedImages.get(i * 3 + 1).getPath())).into(secondImage);
                    Glide.with(this).load(new File(selectedImages.get(i * 3 + 2).getPath())).into(thirdImage);
                    // Each close button's tag is the index of its image in selectedImages, and
                    // RemoveImageListener removes by that index.
                    close1.setTag(i * 3);
                    close2.setTag(i * 3 + 1);
                    close3.setTag(i * 3 + 2);
                    imageContainer.addView(view);
                }
            }

            // A count that is a multiple of three and below nine gets a separate row holding only
            // the add button. At nine no add button appears, so nine images leave no way to add
            // more.
            if (paths.size() < 9 && paths.size() % 3 == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.image_preview, null);
                view.setLayoutParams(itemLayoutParams);
                ImageView firstImage = (ImageView) view.findViewById(R.id.imgShow1);
                ImageView secondImage = (ImageView) view.findViewById(R.id.imgShow2);
                ImageView thirdImage = (ImageView) view.findViewById(R.id.imgShow3);
                ImageView close1 = (ImageView) view.findViewById(R.id.close1);
                ImageView close2 = (ImageView) view.findViewById(R.id.close2);
                ImageView close3 = (ImageView) view.findViewById(R.id.close3);
                secondImage.setVisibility(View.INVISIBLE);
                thirdImage.setVisibility(View.INVISIBLE);
                close1.setVisibility(View.INVISIBLE);
                close2.setVisibility(View.INVISIBLE);
                close3.setVisibility(View.INVISIBLE);
                Glide.with(this).load(R.drawable.add_picture).into(firstImage);
                firstImage.setOnClickListener(new PublishPickerListener(this));
                imageContainer.addView(view);
            }

            // One leftover image, e.g. the seventh of seven, goes in the first cell, with the add
            // button in the second cell and the third cell hidden.
            if (paths.size() % 3 == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.image_preview, null);
                view.setLayoutParams(itemLayoutParams);
                ImageView firstImage = (ImageView) view.findViewById(R.id.imgShow1);
                ImageView secondImage = (ImageView) view.findViewById(R.id.imgShow2);
                ImageView thirdImage = (ImageView) view.findViewById(R.id.imgShow3);
                ImageView close1 = (ImageView) view.findViewById(R.id.close1);
                ImageView close2 = (ImageView) view.findViewById(R.id.close2);
                ImageView close3 = (ImageView) view.findViewById(R.id.close3);
                thirdImage.setVisibility(View.INVISIBLE);
                close2.setVisibility(View.INVISIBLE);
                close3.setVisibility(View.INVISIBLE);
                close1.setOnClickListener(new RemoveImageListener());
                Glide.with(this).load(new File(paths.get(selectedImages.size() - 1).getPath())).into(firstImage);
                Glide.with(this).load(R.drawable.add_picture).into(secondImage);
                close1.setTag(paths.size() - 1);
                secondImage.setOnClickListener(new PublishOptionsListener(this));
                imageContainer.addView(view);
            }

            // Two leftover images fill the first two cells, e.g. indices 3 and 4 of five, and the
            // add button takes the third cell.
            if (paths.size() % 3 == 2) {
                View view = LayoutInflater.from(this).inflate(R.layout.image_preview, null);
                view.setLayoutParams(itemLayoutParams);
                ImageView firstImage = (ImageView) view.findViewById(R.id.imgShow1);
                ImageView secondImage = (ImageView) view.findViewById(R.id.imgShow2);
                ImageView thirdImage = (ImageView) view.findViewById(R.id.imgShow3);
                ImageView close1 = (ImageView) view.findViewById(R.id.close1);
                ImageView close2 = (ImageView) view.findViewById(R.id.close2);
                ImageView close3 = (ImageView) view.findViewById(R.id.close3);
                close3.setVisibility(View.INVISIBLE);
                close1.setOnClickListener(new RemoveImageListener());
                close2.setOnClickListener(new RemoveImageListener());
                Glide.with(this).load(new File(paths.get(selectedImages.size() - 2).getPath())).into(firstImage);
                Glide.with(this).load(new File(paths.get(selectedImages.size() - 1).getPath())).into(secondImage);
                close1.setTag(paths.size() - 2);
                close2.setTag(paths.size() - 1);
                Glide.with(this).load(R.drawable.add_picture).into(thirdImage);
                thirdImage.setOnClickListener(new PublishDialogListener(this));
                imageContainer.addView(view);
            }

            // Files are named by 1-based position, so after a removal the names shift along with
            // the images.
            for (int i = 0; i < selectedImages.size(); i++) {
                addImageFile(selectedImages.get(i), (i + 1) + ".jpg");
            }
        } else {
            // Reached only when called with an empty list; RemoveImageListener avoids this by
            // resetting the grid itself when the last image goes.
            Toast.makeText(this, "file is not exist", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears both lists; files already written to the temp directory are not removed here.
        selectedFiles.clear();
        selectedImages.clear();
        super.onDestroy();
    }

    public void onPublishResult(Flag result) {
        dismissLoading();
        // Only the exact flag string success counts, and any other value, including a different
        // letter case, is treated as failure.
        if (result.getFlag().equals("success")) {
            MobclickAgent.onEvent(this, EventNames.addYgua);
            showToast("发布成功");
            // Sets RESULT_OK for the activity that started this one before finishing.
            setResult(RESULT_OK);
            if (selectedFiles.size() > 0) {
                for (int i = 0; i < selectedFiles.size(); i++) {
                    // Compressed copies are deleted only on success, and original picked files are
                    // kept. On failure they stay, so a retry sends the same list.
                    if (!selectedFiles.get(i).equals(new File(selectedImages.get(i).getPath()))) {
                        selectedFiles.get(i).delete();
                    }
                }
            }
            finish();
        } else {
            // Re-enabling here allows another attempt with the same text and selectedFiles.
            publish.setClickable(true);
            showToast("发布失败");
        }
    }

    /**
     * Removes the image whose index is stored in the tapped close button's tag and rebuilds the
     * grid, which also retags every button with fresh indices. Removing the last image resets to
     * the add-only row instead.
     */
    private class RemoveImageListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            selectedImages.remove(position);
            if (selectedImages.size() > 0) {
                refreshImageGrid(selectedImages);
            } else {
                selectedFiles.clear();
                imageContainer.removeAllViews();
                unregisterActions();
            }
        }
    }


    /**
     * 发帖页面高度自适应
     */
    private void setupKeyboardListener(){
        // The listener is attached to the decor view's tree observer and given both this activity
        // and that view, so it runs on every global layout pass, including keyboard show and hide.
        View contentView = getWindow().getDecorView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new SoftKeyboardLayoutListener(this,contentView));
    }
}
