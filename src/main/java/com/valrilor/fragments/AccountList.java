/*
 * Shows the BookingDTO.Data entries passed in through the fragment arguments under the key "list"
 * as a vertical RecyclerView, or a "No Record Found" message when that list is missing or empty.
 * onCreate reads the arguments. onViewCreated then builds the context-dependent helpers, the
 * layout manager, the shared action bar and finally the adapter, in that order. Tapping a row
 * navigates nowhere: the click callback only expands or collapses that row by switching view
 * visibilities. The action bar is set up again on every resume.
 */
package com.valrilor.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.AccountAdapter;
import com.valrilor.databinding.RvListBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnItemClickListener;
import com.valrilor.utils.Utilities;

import java.util.ArrayList;
import java.util.Objects;

public class AccountList extends BaseFragment  implements AppConstants {
    private RvListBinding rvListBinding;
    private LinearLayoutManager linearLayoutManager;
    private AccountAdapter accountAdapter;
    private Context context;
    private Utilities utilities;
    private AppSession appSession;

    /**
     * Filled only from the arguments in onCreate; AccountStatement puts its statement entries
     * there before adding this fragment.
     */
    private ArrayList<BookingDTO.Data> bookingDTOArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingDTOArrayList = getArguments().getParcelableArrayList("list");
            Log.e(getClass().getName(), "Size is >>>>" + bookingDTOArrayList.size());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false);
        return rvListBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context must be set first, because initView, initToolBar and setValues all use it and
        // the toolbar code casts it to MainActivity.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // The layout manager is attached before setValues sets the adapter, so the RecyclerView
        // can lay out rows as soon as it has data.
        initView();
        initToolBar();
        setValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the shared action bar again shows this screen's title, back
        // button and colours when it returns to the front.
        initToolBar();
    }

    private void setValues() {
        // Both null (no arguments) and an empty list take the no-record branch.
        if (bookingDTOArrayList != null && bookingDTOArrayList.size() > 0) {
            rvListBinding.rvBooking.setVisibility(View.VISIBLE);
            rvListBinding.tvNoRecord.setVisibility(View.GONE);
            // The adapter gets the click callback, so row taps land in onItemClickCallback below.
            accountAdapter = new AccountAdapter(context, bookingDTOArrayList, onItemClickCallback);
            rvListBinding.rvBooking.setAdapter(accountAdapter);
        } else {
            rvListBinding.rvBooking.setVisibility(View.GONE);
            rvListBinding.tvNoRecord.setText("No Record Found");
            rvListBinding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    private void initToolBar() {
        // The cast requires the host to be MainActivity, and requireNonNull fails at once if that
        // activity has no support action bar.
        Objects.requireNonNull(((MainActivity)context).getSupportActionBar()).show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.account_statement));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        Objects.requireNonNull((MainActivity)context).getSupportActionBar().setBackgroundDrawable(colorDrawable);
        Objects.requireNonNull((MainActivity)context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull((MainActivity)context).getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvListBinding.rvBooking.setLayoutManager(linearLayoutManager);

    }

    /**
     * A field initializer, so it already exists when setValues passes it to the adapter during
     * onViewCreated.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {

            // Views are looked up inside the tapped row's own view, so only that row changes; the
            // others keep their state.
            LinearLayout linearLayout = view.findViewById(R.id.ll_bottom);
            View divider = view.findViewById(R.id.view_hori);
            ImageView imageView=view.findViewById(R.id.iv_arrow);

            // The row's shown bottom part tells whether it is expanded; the entry is left as it is.
            if(linearLayout.getVisibility() == View.VISIBLE){
                // Collapsed state: the detail section and divider are hidden and the arrow is
                // shown; the else branch is the exact opposite.
                divider.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }

        }
    };



}
