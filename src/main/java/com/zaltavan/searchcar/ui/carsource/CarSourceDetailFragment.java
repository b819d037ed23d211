/*
 * Shows the details of one car source. It reads a CarSource from the "entity" argument into the
 * view model, sets the title, and then asks the view model to load the full record. The view
 * model's loading, retry and showContent events switch the LoadingAndRetryManager between its
 * states; showContent also fills the image carousel. The order in initData matters: the manager
 * and the car must be set before requestNetWork, because the request reads the car's id and fires
 * the loading event as soon as it subscribes. The call icon opens a one-to-one chat with the car's
 * owner.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentCarsourceDetailBinding;
import com.zaltavan.searchcar.tengxunyun.chat.ChatActivity;
import com.zaltavan.searchcar.view.retry.LoadingAndRetryManager;
import com.zaltavan.searchcar.view.retry.OnLoadingAndRetryListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.ypx.imagepicker.bean.MimeType;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarSourceDetailFragment extends MyBaseFragment<FragmentCarsourceDetailBinding, CarSourceDetailViewModel> {


    /**
     * Starts out as an empty record, so initTitle still has an object to read when the fragment
     * gets no arguments.
     */
    private CarSource carSource = new CarSource();
    private CompositeDisposable mDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate and cleared in onDestroy, so it is tied to this fragment's lifetime.
        mDisposable = new CompositeDisposable();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        mDisposable.clear();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each event only switches which view the manager shows; the events carry no payload.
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
                // The images come from the view model's current car. After a successful response
                // that is the server copy; otherwise it is still the copy from the argument.
                binding.viewpager.setImageViewList(viewModel.car.get().carImgList);
            }
        });


    }

    @Override
    public CarSourceDetailViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        final AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(CarSourceDetailViewModel.class);
    }


    @Override
    public void initData() {
        super.initData();

        // The manager wraps personInfoLL with loading, retry and content states. Tapping the retry
        // view repeats the same request.
        manager =              LoadingAndRetryManager.generate(binding.personInfoLL, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        viewModel.requestNetWork();
                    }

                });
            }
        });

        if (getArguments() != null) {
            // The argument copy is pushed into the view model, because requestNetWork takes the id
            // from there.
            carSource = (CarSource) getArguments().getSerializable("entity");
            viewModel.car.set(carSource);
        }

        binding.viewpager.setImageType(ImageView.ScaleType.CENTER_CROP);
        binding.callIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startChatActivity();
            }
        });
        // The title is built from the argument copy only and is not rebuilt when the server record
        // arrives.
        initTitle();

        viewModel.requestNetWork();
    }

    private void initTitle() {
        KLog.e("initTitle:");
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);//设置状态栏黑色字体
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Brand and type are joined with no separator here, unlike in getTitle.
        viewModel.setTitleText(carSource.brandName + carSource.carType);
        viewModel.setRightTextVisible(View.VISIBLE);
        viewModel.setRightText("举报");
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


    }

    /**
     * Returns a new set on each call, holding JPEG, PNG and MPEG.
     */
    public Set<MimeType> getMimeTypes() {
        Set<MimeType> s = new HashSet<>();
        s.add(MimeType.JPEG);
        s.add(MimeType.PNG);
        s.add(MimeType.MPEG);
        return s;
    }

    /**
     * Returns null, not an empty list, when the list is null or empty. Each file becomes a form
     * part named "file" that keeps the file's name, sent with the media type image/png.
     */
    private List<MultipartBody.Part> getPart(List<File> files) {
        if (files == null || files.size() == 0) {
            return null;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }

        return parts;
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_carsource_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * The chat peer id is the car's userId as a string, and the chat name embeds the nickname.
     * Both are read from the view model, so they reflect the loaded record once it has arrived.
     */
    private void startChatActivity() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(viewModel.car.get().userId + "");
        chatInfo.setChatName("正与“" + viewModel.car.get().nickName + "”聊天中");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
