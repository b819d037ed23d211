/*
 * Drives the car search screen. A keyboard search or a tap on a history label calls search(),
 * which starts the refresh layout, swaps the history panel for the results panel and saves the
 * keyword through the ViewModel. The uc signals stop the refresh and load-more spinners and switch
 * load-more on or off. A row posted on deleteItemLiveData opens a chat with that row's user.
 * History labels are loaded once in initData and are emptied along with the stored history.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentSearchcarFindBinding;
import com.zaltavan.searchcar.tengxunyun.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SearchCarFindFragment extends MyBaseFragment<FragmentSearchcarFindBinding, SearchCarFindViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Refresh turns load-more back on after an earlier search may have turned it off; the
        // ViewModel fires finishRefreshing before loadNomore, so a single-page result still ends
        // with load-more off.
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.setEnableLoadmore(true);
            }
        });

        // The event's value isn't read; the signal only stops the load-more footer.
        viewModel.uc.finishLoadmore.observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                binding.refreshLayout.finishLoadmore();
            }
        });

        viewModel.uc.loadNomore.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.setEnableLoadmore(false);
            }
        });

        //取消按钮
        binding.cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        //软件盘enter键
        binding.findET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is consumed even when the
                // box is empty; other actions return false so the widget's default handling runs.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // A null or empty keyword only shows a toast and starts no search.
                    if(!TextUtils.isEmpty(viewModel.keys.get())){
                        hideKeyboard(binding.findET);
                        search();
                    }else{
                        ToastUtils.showLong("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });

        // The posted row opens a chat whose id is the row's userId and whose title is its
        // nickName, through startChatActivity.
        viewModel.deleteItemLiveData.observe(this, new Observer<SearchCarItemViewModel>() {
            @Override
            public void onChanged(SearchCarItemViewModel item) {
                ConversationInfo conversationInfo = new ConversationInfo();
                conversationInfo.setId(item.entity.get().userId);
                conversationInfo.setTitle(item.entity.get().nickName);
                conversationInfo.setType(1);
                startChatActivity(conversationInfo);
            }
        });
    }

    /**
     * Starts the refresh layout's reload, shows the results panel in place of history, and stores
     * the current keyword in history.
     */
    private void search(){
        binding.refreshLayout.startRefresh();
        binding.dataLL.setVisibility(View.VISIBLE);
        binding.historyLL.setVisibility(View.GONE);
        viewModel.addSearchCarHistory(viewModel.keys.get());
    }

    @Override
    public SearchCarFindViewModel initViewModel() {
        // AppViewModelFactory builds the ViewModel with its Application and repository arguments,
        // scoped to this fragment.
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getActivity().getApplication())).get(SearchCarFindViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xffffff);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding.setAdapter(new BRVAdapter<SearchCarItemViewModel>());
        initkeys();

        binding.delHistoryIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored history, then empties the label view with setLabels(null).
                viewModel.clearSearchCarHistory();
                binding.labels.setLabels(null);
            }
        });
    }

    /**
     * Hides the soft keyboard attached to the window that v belongs to.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Shows the stored keywords as labels; a tap copies the label into keys and searches right
     * away, without the empty check that the keyboard path makes.
     */
    private void initkeys() {
        List<String> sstrings = viewModel.getSearchCarHistory();
        binding.labels.setLabels(sstrings);
        binding.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                viewModel.keys.set((String)data);
                search();
            }
        });
    }

    /**
     * Builds the ChatInfo that ChatActivity receives in the chatInfo extra: group or one-to-one
     * chat by info.isGroup(), and the id from info. The second setChatName overwrites the first,
     * so the name sent is the title wrapped in the longer phrase.
     */
    private void startChatActivity(ConversationInfo info) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        chatInfo.setChatName("正与“" + info.getTitle() + "”聊天中");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_searchcar_find;
    }

    @Override
    public int initVariableId() {
        // Names the layout variable that receives the ViewModel.
        return BR.viewModel;
    }

    /**
     * Has no overrides, so the list behaves as the library's BindingRecyclerViewAdapter.
     */
    class BRVAdapter<T> extends BindingRecyclerViewAdapter<T> {
    }

}
