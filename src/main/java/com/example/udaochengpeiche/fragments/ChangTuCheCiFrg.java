/*
 * Shows a vertical list from MyCarNumListAdapter and opens ClockInActivity when a row reports
 * click type 1. ButterKnife binds the views in onCreateView, and they are released in onDestroy.
 * The adapter is given only the activity, so the rows come from the adapter itself and not from
 * this fragment.
 */
package com.example.udaochengpeiche.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ClockInActivity;
import com.example.udaochengpeiche.adapter.MyCarNumListAdapter;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;

public class ChangTuCheCiFrg extends Fragment {

    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroy can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    MyCarNumListAdapter myCarNumListAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.changtu_checi_frg, null);
        unbinder = ButterKnife.bind(this, view);

        // No list is handed over here; whatever the adapter shows, it builds on its own.
        myCarNumListAdapter = new MyCarNumListAdapter(getActivity());
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(myCarNumListAdapter);

        myCarNumListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only type 1 starts ClockInActivity; every other type the adapter reports is
                // ignored.
                if (type == 1) {
                    startActivity(new Intent(getActivity(), ClockInActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; the bound fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_content)
    public void onClick() {

    }
}
