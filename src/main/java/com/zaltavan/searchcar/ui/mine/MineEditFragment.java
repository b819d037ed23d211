/*
 * Shows the profile screen and handles changing the head image. onResume reloads data through the
 * view model. The three uc events drive a loading and retry layout around personInfoLL, whose
 * retry view reloads. Tapping headLL asks for storage and camera permissions and then opens an
 * image picker limited to one JPEG or PNG. The picked path is compressed off the main thread,
 * wrapped as multipart parts and passed to viewModel.upload. The compression subscription is kept
 * in mDisposable, which onDestroy clears.
 */
package com.zaltavan.searchcar.ui.mine;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentMineEditBinding;
import com.zaltavan.searchcar.utils.FilePath;
import com.zaltavan.searchcar.view.imagepicker.WeChatPresenter;
import com.zaltavan.searchcar.view.retry.LoadingAndRetryManager;
import com.zaltavan.searchcar.view.retry.OnLoadingAndRetryListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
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

public class MineEditFragment extends MyBaseFragment<FragmentMineEditBinding, MineEditViewModel> {
    /**
     * Created in onCreate, so it exists before any image can be picked. It collects the
     * compression subscriptions started by withRx.
     */
    private CompositeDisposable mDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposable = new CompositeDisposable();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes any compression still running, so its result is not delivered to a
        // destroyed fragment. The container stays usable after clear().
        mDisposable.clear();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // These three observers switch the manager assigned in initData between its retry, loading
        // and content states, driven by view-model events.
        viewModel.uc.retry.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showRetry();
            }
        });
        viewModel.uc.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showLoading();
            }
        });
        viewModel.uc.showContent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showContent();
            }
        });
    }

    @Override
    public MineEditViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MineEditViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle();
        // Wraps personInfoLL in the loading and retry layouts. Tapping the retry view repeats the
        // same load as onResume.
        manager = LoadingAndRetryManager.generate(binding.personInfoLL, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.requestNetWork();
                    }
                });
            }
        });
        //申请存储读取和相机权限
        binding.headLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new RxPermissions is built on each tap. request emits one Boolean that is true
                // only when both permissions are granted.
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Max count 1 with auto-complete on single pick, so the
                                    // completion callback gets at most one item.
                                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                            .setMaxCount(1) //设置选择的最大数
                                            .setColumnCount(4) // 设置列数
                                            .mimeTypes(getMimeTypes())//设置要加载的媒体类型
                                            .setSelectMode(3)//设置选择模式
                                            .setDefaultOriginal(false)//设置默认原图
                                            .setPreviewVideo(false)//视频是否可预览
                                            .showCamera(true)//显示拍照
                                            .setPreview(false) //是否开启预览功能
                                            .setSinglePickWithAutoComplete(true) //单选模式下是否开启点击自动完成
                                            .setSinglePickImageOrVideoType(true) //单选图片或视频时，点击是否是返回图片或视频对象，如果为false则返回单个Image或Video对象
                                            .setLastImageList(null)//添加上次选择的图片，当设置最大选择数>1 时有效
                                            .setShieldList(null) //设置需要屏蔽的图片集合
                                            .pick(getActivity(), new OnImagePickCompleteListener2() {
                                                @Override
                                                public void onPickFailed(PickerError error) { //图片选择失败，比如没有权限或未选择图片
                                                    // Also reached when the user leaves the picker
                                                    // without choosing an image.
                                                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {  //图片选择成功，回调
                                                    List<String> paths = new ArrayList<>();
                                                    for (ImageItem item : items) {
                                                        // Uses the cropped file path when there is one; these
                                                        // are the files compressed and uploaded.
                                                        paths.add(TextUtils.isEmpty(item.getCropUrl()) ? item.getPath() : item.getCropUrl());
                                                    }
                                                    // Compression and upload are asynchronous; this
                                                    // callback returns immediately.
                                                    withRx(paths);
                                                }
                                            });
                                } else {
                                    // With either permission denied the picker never opens.
                                    ToastUtils.showLong("未授权权限，部分功能不能使用");
                                }
                            }
                        });
            }
        });

    }

    private void initTitle() {
        KLog.e("initTitle:");
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The right-hand text is hidden here, unlike on the detail screen, which shows it as its
        // save action.
        viewModel.setTitleText("编辑与反馈");
        viewModel.setRightTextVisible(View.GONE);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine_edit;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs on every resume, so values saved on the detail screen show up again when
        // the user comes back here.
        viewModel.requestNetWork();
    }

    /**
     * Only the two image types, since the pick becomes the head image.
     */
    public Set<MimeType> getMimeTypes() {
        // The picker takes a set, so each type is listed once.
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        return mimeTypes;
    }

    /**
     * 获取part
     */
    private List<MultipartBody.Part> getPart(List<File> files) {
        // An empty or null file list gives null, and withRx passes that null straight to
        // viewModel.upload.
        if (files == null || files.size() == 0) {
            return null;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            //表单类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Every file becomes a form part named "file" that keeps its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * 压缩图片后上传
     */
    private <T> void withRx(List<T> photos) {
        // observeOn(Schedulers.io()) moves the map below it off the main thread. Luban's get()
        // compresses synchronously and returns the files.
        mDisposable.add(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
                        // Output goes to FilePath.getPath(). ignoreBy(100) leaves images at or
                        // under 100 KB uncompressed, and setFocusAlpha(true) keeps transparency.
                        return Luban.with(getContext())
                                .setTargetDir(FilePath.getPath())
                                .ignoreBy(100)
                                .setFocusAlpha(true)
                                .load(list)
                                .get();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e(throwable.getMessage());
                        ToastUtils.showShort("图片压缩失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        // Reached once per pick, with the compressed files in picker order.
                        viewModel.upload(getPart(files));
                    }
                }));
    }
}
