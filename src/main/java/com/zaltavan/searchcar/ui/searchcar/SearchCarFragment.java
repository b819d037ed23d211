/*
 * Shows a pull-to-refresh, load-more list of car-search entries whose rows and paging state live
 * in SearchCarViewModel, and turns that view model's events into refresh-layout changes and
 * navigation. The paging events start and stop the layout's spinners and switch load-more on or
 * off. A tapped row arrives through deleteItemLiveData and opens a chat screen addressed to that
 * row's user. The publish button opens SearchCarPublishFragment in a container activity, and the
 * first page is requested by starting a refresh once the data step runs.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentSearchcarBinding;
import com.zaltavan.searchcar.tengxunyun.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SearchCarFragment extends MyBaseFragment<FragmentSearchcarBinding, SearchCarViewModel>  {
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A refresh restarts paging from page 1, so load-more is switched back on here in case an
        // earlier loadNomore turned it off. The view model fires this before loadNomore, so a
        // one-page result still ends with load-more off.
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object aVoid) {
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.setEnableLoadmore(true);
            }
        });

        // Fires after every load-more answer, including stale, rejected or failed ones, so the
        // footer spinner does not stay up.
        viewModel.uc.finishLoadmore.observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(@Nullable RefreshEvent event) {
                //结束加载
                binding.refreshLayout.finishLoadmore();
            }
        });


        // Load-more stays off until the next finishRefreshing switches it back on.
        viewModel.uc.loadNomore.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object aVoid) {
                //将不会再次触发加载更多事件
                binding.refreshLayout.setEnableLoadmore(false);
            }
        });


        // Receives the row the user tapped, posted by SearchCarItemViewModel.itemClick, and opens
        // a chat with its userId, titled with its nickName. Both are read from model.entity
        // without a null check.
        viewModel.deleteItemLiveData.observe(this, new Observer<SearchCarItemViewModel>() {
            @Override
            public void onChanged(@Nullable SearchCarItemViewModel model) {

                ConversationInfo info = new ConversationInfo();
                info.setId(model.entity.get().userId);
                info.setTitle(model.entity.get().nickName);
                info.setType(1);
                startChatActivity(info);
            }
        });


    }

    /**
     * Scoped to this fragment, so the same instance is returned across configuration changes. The
     * factory must supply both the Application and the DemoRepository that the constructor takes.
     */
    @Override
    public SearchCarViewModel initViewModel() {
        //让ViewModel拥有View的生命周期感应
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(SearchCarViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        binding.fabuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publish form by handing the fragment's canonical class name to the
                // view model.
                viewModel.startContainerActivity(SearchCarPublishFragment.class.getCanonicalName());
            }
        });

        //给RecyclerView设置Adapter
        BRVAdapter<SearchCarItemViewModel> adpter = new BRVAdapter<>();
        binding.setAdapter(adpter);
        // Triggers the layout's refresh as soon as the screen opens. Only finishRefreshing from
        // the view model ends it.
        binding.refreshLayout.startRefresh();

    }


    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group versus C2C is decided solely by the ConversationInfo's isGroup flag.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        // The screen title wraps the peer's title, for example "正与“Tom”聊天中" for the title Tom.
        chatInfo.setChatName("正与“" + conversationInfo.getTitle() + "”聊天中");

        Intent intent = new Intent(this.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK lets the chat screen start from the fragment's context. The ChatInfo travels
        // under the "chatInfo" extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_searchcar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    class BRVAdapter<T> extends BindingRecyclerViewAdapter{
    }
}
