/*
 * Runs the car-listing publish form. The user picks up to six JPEG or PNG photos, which show in a
 * grid of square tiles sized so three fit per row, with an add tile while there is room. On the
 * publish tap, checkEmpty checks the required fields and that a photo exists. withRx then
 * compresses the photo files on an IO thread and passes them as multipart parts to the view
 * model's upload. picList (what the grid shows) and paths (what gets compressed) are kept in step
 * by the picker callback, the delete button and the preview result. Each change rebuilds the whole
 * grid through refreshGridLayout.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.Manifest.permission;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentCarsourcePublishBinding;
import com.zaltavan.searchcar.utils.FilePath;
import com.zaltavan.searchcar.view.imagepicker.WeChatPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class CarSourcePublishFragment extends MyBaseFragment<FragmentCarsourcePublishBinding, CarSourcePulishViewModel> {
    /**
     * Form data object. initViewObservable places this same instance into viewModel.car, so
     * checkEmpty and the uploads read what the bound form edited.
     */
    public CarSourceInput carEntity = new CarSourceInput();
    /**
     * Caps the picker's selection, and also decides whether the grid still shows the add tile.
     */
    private final int maxCount = 6;
    private GridLayout mGridLayout;
    /**
     * Holds the compression subscription started by withRx. It is created in onCreate and cleared
     * in onDestroy.
     */
    private CompositeDisposable mDisposable;
    /**
     * Images the grid draws, indexed by tile position. The picker callback replaces the list
     * object, while delete and preview change it in place.
     */
    private ArrayList<ImageItem> picList = new ArrayList<>();
    /**
     * Holds the file paths sent for compression, kept in step with picList by the picker callback,
     * the delete button and the preview's result.
     */
    List<String> paths = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before initData wires the publish button, so withRx always has a container
        // to add to.
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a compression still running, so its callback cannot reach the view model or
        // toasts after the fragment is gone.
        mDisposable.clear();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.car.set(carEntity);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_carsource_publish;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CarSourcePulishViewModel initViewModel() {
        // Scoped to this fragment and built through the app factory, which supplies the repository
        // the constructor needs.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(CarSourcePulishViewModel.class);
    }


    @Override
    public void initData() {
        super.initData();
        initTitle();
        mGridLayout = binding.gridLayout;
        binding.fabuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first and shows its own toast. Compression and upload start only
                // when every field and at least one photo are present.
                if (checkEmpty()) {
                    return;
                }
                withRx(paths);
            }
        });
        // The first draw, with an empty picList, shows only the add tile.
        refreshGridLayout();
    }

    private void initTitle() {
        KLog.e("initTitle:");
        // A white status bar, so the light-status-bar flag on the next line is needed to keep its
        // icons readable.
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏图标和字体为深色
        viewModel.setTitleText("");
    }

    private void refreshGridLayout() {
        mGridLayout.setVisibility(View.VISIBLE);
        // Every refresh rebuilds the grid from scratch. Without clearing, the old tiles would stay
        // and duplicate.
        mGridLayout.removeAllViews();
        int curPosition = picList.size();
        // Tile side in pixels. For example, a 1080 px wide screen at density 3 gives 30 dp = 90
        // px, so (1080 - 90) / 3 = 330 px.
        int itemWidth = (getScreenWidth() - dp(30)) / 3;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        // With fewer than six photos, the photo tiles are followed by the add tile. At exactly
        // six, the else branch draws the photos alone, so no more can be added.
        if (curPosition < maxCount) {
            mGridLayout.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(layoutParams);
            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.add_pic));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(dp(5), dp(5), dp(5), dp(5));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPick();
                }
            });

            for (int i = 0; i < curPosition; i++) {
                // Inflated with no parent, so the layout params are set by hand on the next lines.
                RelativeLayout layoutItem = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
                        R.layout.a_layout_pic_select, null);
                layoutItem.setLayoutParams(layoutParams);
                layoutItem.setPadding(dp(5), dp(5), dp(5), dp(5));
                // Ties the tile to its index in picList. This is valid only until the next
                // refresh, which rebinds every tile.
                setPicItemClick(layoutItem, i);
                mGridLayout.addView(layoutItem);
            }
            mGridLayout.addView(imageView);
        } else {
            mGridLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < curPosition; i++) {
                RelativeLayout layoutItem = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
                        R.layout.a_layout_pic_select, null);
                layoutItem.setLayoutParams(layoutParams);
                layoutItem.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(layoutItem, i);
                mGridLayout.addView(layoutItem);
            }
        }
    }

    private void setPicItemClick(RelativeLayout layoutItem, final int position) {
        // Depends on the item layout's child order: child 0 is the photo view and child 1 is the
        // delete button.
        final ImageView imageView = (ImageView) layoutItem.getChildAt(0);
        ImageView imageDelView = (ImageView) layoutItem.getChildAt(1);
        displayImage(picList.get(position), imageView);
        imageDelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position is still correct here because every earlier removal
                // triggered a full rebuild with fresh indexes. The matching path is then removed
                // by value, first match only.
                ImageItem removed = picList.remove(position);
                paths.remove(removed.getPath());
                refreshGridLayout();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preview(position);
            }
        });
    }

    private void displayImage(ImageItem imageItem, ImageView imageView) {
        // Chooses a source in order: the crop URL if it is non-empty, else the URI, else the raw
        // path field.
        if (imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0) {
            Glide.with(getActivity())
                    .load(imageItem.getCropUrl())
                    .into(imageView);
        } else {
            if (imageItem.getUri() != null) {
                Glide.with(getActivity())
                        .load(imageItem.getUri())
                        .into(imageView);
            } else {
                Glide.with(getActivity())
                        .load(imageItem.path)
                        .into(imageView);
            }
        }
    }

    private int dp(float value) {
        // Converts dp to pixels; the int cast truncates. For example, dp(5) at density 2.75 gives
        // 13.75, which becomes 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , value, getActivity().getResources().getDisplayMetrics());
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Full display width in pixels, used as the base for tile size.
        return outMetrics.widthPixels;
    }

    //开始选择图片
    private void startPick() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits a single true only when both storage read and camera were granted.
        // Any denial takes the toast branch, and the picker never opens.
        rxPermissions
                .request(permission.READ_EXTERNAL_STORAGE, permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ImagePicker
                                    .withMulti(new WeChatPresenter())//指定presenter
                                    .setMaxCount(maxCount)//最大选择数量
                                    .setColumnCount(4)//列数
                                    .mimeTypes(getMimeTypes())//显示的文件类型
                                    .setSelectMode(1)//选择模式
                                    .setDefaultOriginal(true)//默认原图按钮状态(仅多选有效)
                                    .setPreviewVideo(false)//设置预览视频模式，在预览模式下生效(仅多选有效)
                                    .showCamera(true)//是否显示照相机item
                                    .setPreview(true)//是否开启预览模式，开启后进入预览模式可以预览和编辑
                                    .setSinglePickImageOrVideoType(true)//设置单独选择时的类型(仅单选有效)
                                    .setLastImageList(picList)//已选择的图片列表
                                    .pick(getActivity(), new OnImagePickCompleteListener2() {
                                        @Override
                                        public void onPickFailed(PickerError error) {
                                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            // The returned list is treated as the whole selection,
                                            // so paths is rebuilt rather than appended to.
                                            paths.clear();
                                            for (ImageItem item : items) {
                                                paths.add(item.getPath());
                                            }
                                            // picList now refers to the picker's own list object,
                                            // not a copy of it.
                                            picList = items;
                                            refreshGridLayout();
                                        }
                                    });
                        } else {
                            ToastUtils.showLong("未授权权限，部分功能不能使用");
                        }
                    }
                });
    }

    /**
     * 图片类型选择
     */
    public Set<MimeType> getMimeTypes() {
        // Only these two types appear in the picker. Other image formats and video are not
        // offered.
        Set<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        return mimeTypeSet;
    }

    private <T> void withRx(List<T> list) {
        // The dialog is closed only on the error path. On success it is left open while upload
        // opens its own.
        showDialog("图片压缩中");
        mDisposable.add(Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
                        // Luban writes output into FilePath's directory. Files under 100 KB come
                        // back uncompressed, and the output list matches the input paths.
                        return Luban.with(getContext())
                                .setTargetDir(FilePath.getPath())
                                .ignoreBy(100)//图片大小低于100kb不压缩
                                .setFocusAlpha(true)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissDialog();
                        KLog.e(throwable.getMessage());
                        ToastUtils.showShort("图片压缩失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        viewModel.upload(getPart(files));
                    }
                }));
    }

    /**
     * Turns each file into a form part named "file" carrying its file name and the media type
     * image/png. For null or empty input it returns null instead of an empty list.
     */
    private List<MultipartBody.Part> getPart(List<File> file) {
        if (file == null || file.size() == 0) {
            return null;
        }
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File item : file) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), item);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    item.getName(), requestBody);
            partList.add(part);
        }
        return partList;
    }

    public void preview(int position) {
        // This is the same list object as picList, not a copy. Clearing it in the callback empties
        // picList before it is refilled.
        final ArrayList<ImageItem> resultList = picList;
        WeChatPresenter presenter = new WeChatPresenter();
        ArrayList<String> uries = new ArrayList<>();
        for (ImageItem item : resultList) {
            // Preview shows the crop URL when one exists, else the raw path. This matches
            // displayImage except that URIs are skipped.
            if (item.getCropUrl() != null && item.getCropUrl().length() > 0) {
                uries.add(item.getCropUrl());
            } else {
                uries.add(item.path);
            }
        }
        ImagePicker.preview(getActivity(), presenter, uries, position, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                //图片预览界面返回时执行选择图片的回调
                resultList.clear();
                // The preview returns the full list it ends with, possibly fewer items if the user
                // removed some there.
                notifyImageItemsCallBack(items);
            }
        });
    }

    public void notifyImageItemsCallBack(ArrayList<ImageItem> imageItems) {
        // Refills picList in place, so the list object from the picker is kept.
        picList.clear();
        picList.addAll(imageItems);
        // Rebuilds paths from the same items, keeping it index-aligned with picList.
        paths.clear();
        for (ImageItem item : imageItems) {
            paths.add(item.getPath());
        }
        refreshGridLayout();
    }

    /**
     * Returns true when publishing must stop. It toasts only the first missing item, in this
     * order: brand, model, price, registration date, mileage, gearbox, location, photos. It
     * returns false only when all are present.
     */
    private boolean checkEmpty() {
        CarSourceInput carSourceInput = viewModel.car.get();
        if (carSourceInput == null) {
            ToastUtils.showLong("请输入内容");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.brandName)) {
            ToastUtils.showLong("请输入车源的品牌信息");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.carType)) {
            ToastUtils.showLong("请输入车源的车型信息");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.price)) {
            ToastUtils.showLong("请输入车源的售价信息");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.onLineYear)) {
            ToastUtils.showLong("请输入车源的上牌时间信息");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.tableDistance)) {
            ToastUtils.showLong("请输入表显里程信息");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.boxType)) {
            ToastUtils.showLong("请输入自动/手动信息");
            return true;
        }
        if (TextUtils.isEmpty(carSourceInput.carAddress)) {
            ToastUtils.showLong("请输入车辆所在地信息");
            return true;
        }
        // Photos are counted through paths, the list actually compressed, rather than picList.
        if (paths == null || paths.size() == 0) {
            ToastUtils.showLong("至少添加一张照片");
            return true;
        }
        return false;
    }
}
