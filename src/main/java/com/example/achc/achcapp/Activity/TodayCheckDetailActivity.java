/*
 * Fetches one check record from a server and shows it read-only, with its check items in a list
 * and its images in a grid. onCreate binds the views, sets the list adapter and calls initial,
 * which sets up the toolbar and sends a JSON POST through Volley. The response is parsed with Gson
 * into checkListEntity, which MyAdapter reads for every row. Image URLs from the same response are
 * split into mDrawableList, which a new GridAdapter then displays. Tapping a photo count or a grid
 * image writes the path into static fields of F and opens a viewer activity.
 */
package com.example.achc.achcapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.bumptech.glide.Glide;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.entity.CheckListEntity;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.HttpUtil;
import com.example.achc.achcapp.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TodayCheckDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tv_select)
    LinearLayout tvSelect;
    @BindView(R.id.tv_selview)
    ListView tvSelview;
    @BindView(R.id.scanbtn)
    Button scanbtn;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.back)
    ImageButton back;
    private ProgressDialog proDialog;
    private Intent intent;
    /**
     * Parsed response, null until a response arrives; list rows read their data from here, not
     * from MyAdapter's own list.
     */
    private CheckListEntity checkListEntity;
    private Handler handler;
    private MyAdapter adapter;
    /**
     * Request body fields, kept as a field, so each call to getCheckDetail overwrites the same
     * four keys.
     */
    Map<String, Object> map = new HashMap<>();
    private GridAdapter gridadapter;
    /**
     * Image URLs from the response, passed by reference to GridAdapter; parseObject only appends
     * to it and never clears it.
     */
    private ArrayList<String> mDrawableList = new ArrayList<String>();
    private ArrayList<String> imageurllist = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkitem);
        ButterKnife.bind(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // The selector area is hidden because this screen only displays results.
        tvSelect.setVisibility(View.GONE);
        handler = new Handler();
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        // The adapter is set before initial starts the request, and it reports zero rows until
        // checkListEntity is filled.
        initial();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle("今日检查");
        setToolbarNavIcon(R.mipmap.back100);
        // The request is asynchronous, so the list and grid fill in later, when Volley delivers
        // the response on the main thread.
        getCheckDetail();
    }

    public void getCheckDetail() {
        map.put("db", F.db_database);
        map.put("db_vw", "vw-ByTodayCheckByNo");
        map.put("frmno", F.frmno);
        map.put("server", F.db_server);
        // The dialog is dismissed in the error callback and in both branches of parseObject.
        proDialog = ProgressDialog.show(TodayCheckDetailActivity.this, "", "");

        RequestQueue requestQueue = HttpUtil.getRequestQueue(TodayCheckDetailActivity.this);
        // The map becomes the JSON body, carrying db, db_vw, frmno and server.
        JSONObject jsonObject = new JSONObject(map);

        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
                "https://ks.example:50000/KsServer/notes/notestodayCheckNo", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The response object is turned back into a string so that Gson can map it
                        // onto CheckListEntity.
                        parseObject(jsonObject.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure nothing is parsed, so the list stays at zero rows and the
                        // grid gets no adapter.
                        proDialog.dismiss();
                        ToastUtil.show(TodayCheckDetailActivity.this, getString(R.string.ty_warning1));
                    }
                }
        ) {
            // Declares a JSON body in UTF-8 and asks for JSON back.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        requestQueue.add(jsonRequest);
    }

    private void parseObject(String jsonString) {
        Gson gs = new Gson();
        checkListEntity = gs.fromJson(jsonString, CheckListEntity.class);
        // Only code 1 keeps the grid and reads images; any other code hides the grid. Both paths
        // show the server's message in a toast.
        if (checkListEntity.getCode() == 1) {
            proDialog.dismiss();
            ToastUtil.show(TodayCheckDetailActivity.this, checkListEntity.getMsg());
            // A blank image field hides the grid; otherwise it is split, so "a.jpg----b.jpg" gives
            // the two entries a.jpg and b.jpg.
            if (checkListEntity.getImage().trim().equals("")) {
                grid.setVisibility(View.GONE);
            } else {
                // image URLs arrive joined by "----"
                String[] imagelisturl = checkListEntity.getImage().split("----");
                for (int i = 0; i < imagelisturl.length; i++) {
                    mDrawableList.add(imagelisturl[i]);
                }
            }

        } else {
            proDialog.dismiss();
            ToastUtil.show(TodayCheckDetailActivity.this, checkListEntity.getMsg());
            grid.setVisibility(View.GONE);
        }
        // setData triggers a redraw, but the row count comes from checkListEntity itself, so rows
        // show only when the code is 1.
        adapter.setData(checkListEntity.getCheckitems());
        // A fresh grid adapter is built over mDrawableList on every parse, even when the grid has
        // been hidden.
        gridadapter = new GridAdapter(TodayCheckDetailActivity.this, mDrawableList);
        grid.setAdapter(gridadapter);
    }

    /**
     * Shows one read-only row per check item of checkListEntity.
     */
    private class MyAdapter extends BaseAdapter {
        List<CheckListEntity.CheckitemsBean> entrusts;

        public void setData(List<CheckListEntity.CheckitemsBean> entrusts) {
            this.entrusts = entrusts;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // For example, code 1 with three check items gives 3 rows, and code 0 or no response
            // gives 0.
            return checkListEntity != null && checkListEntity.getCode() == 1 ? checkListEntity.getCheckitems().size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.checklist_item, null);
                holder = new Holder();
                holder.projectitem = view.findViewById(R.id.projectitem);
                holder.btphoto = view.findViewById(R.id.bt_photo);
                holder.radioGroup = view.findViewById(R.id.id_radiogroup);
                holder.radioButton1 = view.findViewById(R.id.approve);
                holder.radioButton2 = view.findViewById(R.id.notapprove);
                holder.approveresult = view.findViewById(R.id.approveresult);
                holder.photonumber = view.findViewById(R.id.tv_photonumber);
                holder.description = view.findViewById(R.id.et_description);
                // Each view is tagged with its row position, and the tags are reset on reuse so
                // that a recycled row follows its new position.
                holder.btphoto.setTag(position);
                holder.photonumber.setTag(position);
                holder.radioGroup.setTag(position);
                holder.description.setTag(position);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
                holder.btphoto.setTag(position);
                holder.photonumber.setTag(position);
                holder.radioGroup.setTag(position);
                holder.description.setTag(position);

            }
            // A new listener that captures this row's position is set on each bind. It copies the
            // item's image URL, or "" when the URL is null, into F.showfilepath and opens
            // PhotoShowActivity.
            holder.photonumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkListEntity.getCheckitems().get(position).getImageurl() != null) {
                        F.showfilepath = checkListEntity.getCheckitems().get(position).getImageurl();
                    } else {
                        F.showfilepath = "";
                    }
                    F.phototype = "0";
                    intent = new Intent(TodayCheckDetailActivity.this, PhotoShowActivity.class);
                    startActivity(intent);
                }
            });
            holder.radioGroup.clearFocus();
            // The radio group's view id is set to the row position.
            holder.radioGroup.setId(position);

            // The photo button and the radio group are hidden because results are only displayed
            // here.
            holder.btphoto.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.GONE);

            if (checkListEntity != null) {
                holder.projectitem.setText(checkListEntity.getCheckitems().get(position).getProjectitem().toString());
                // An isapprove of "0" shows 合格 with no description, "1" shows 不合格 with the item's
                // description, and any other value shows a blank result.
                if (checkListEntity.getCheckitems().get(position).getIsapprove().equals("0")) {
                    holder.approveresult.setText("合格");
                    holder.description.setVisibility(View.GONE);
                    // The description is disabled in every branch, so it can never be edited here.
                    holder.description.setEnabled(false);
                    holder.description.setText("");
                } else if (checkListEntity.getCheckitems().get(position).getIsapprove().equals("1")) {
                    holder.approveresult.setText("不合格");
                    holder.description.setVisibility(View.VISIBLE);
                    holder.description.setEnabled(false);
                    holder.description.setText(checkListEntity.getCheckitems().get(position).getDistription().toString());
                } else {
                    holder.approveresult.setText("");
                    holder.description.setVisibility(View.GONE);
                    holder.description.setEnabled(false);
                    holder.description.setText("");
                }
                // The count shows 0 for a null or empty URL and 1 otherwise, because each item
                // holds a single URL string.
                if (checkListEntity.getCheckitems().get(position).getImageurl() != null) {
                    if (checkListEntity.getCheckitems().get(position).getImageurl().equals("")) {
                        holder.photonumber.setText("0");
                    } else {
                        holder.photonumber.setText("1");
                    }
                } else {
                    holder.photonumber.setText("0");
                }
            }
            return view;
        }
    }


    /**
     * Caches a row's child views in the row's tag, so a recycled row can skip findViewById.
     */
    private class Holder {
        private TextView projectitem;
        private Button btphoto;
        private RadioGroup radioGroup;
        private RadioButton radioButton1;
        private RadioButton radioButton2;
        private TextView approveresult;
        private TextView photonumber;
        private EditText description;
    }

    /**
     * Shows one thumbnail per image URL, loaded with Glide; tapping a thumbnail opens a full
     * viewer.
     */
    public class GridAdapter extends BaseAdapter {

        /**
         * The constructor replaces this with the caller's list, so later changes to the activity's
         * list show up after a redraw.
         */
        private ArrayList<String> mDrawableList = new ArrayList<String>();
        /**
         * This starts at 0 because the list is still empty when the field is initialised; only the
         * getter and setter touch it.
         */
        private int maxImages = mDrawableList.size();
        private Context mContext;
        LinearLayout.LayoutParams params;
        private LayoutInflater mInflater;


        public GridAdapter(Context context, ArrayList<String> drawableList) {
            mDrawableList = drawableList;
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
        }

        /**
         * Swaps in a new list reference and redraws the grid.
         */
        public void notifyDataSetChanged(ArrayList<String> list) {
            this.mDrawableList = list;
            notifyDataSetChanged();
        }

        public int getMaxImages() {
            return maxImages;
        }

        public void setMaxImages(int maxImages) {
            this.maxImages = maxImages;
        }

        @Override
        public int getCount() {
            // A null list gives zero cells.
            return mDrawableList == null ? 0 : mDrawableList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDrawableList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewTag viewTag;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gridview_item, null);

                viewTag = new ItemViewTag(convertView.findViewById(R.id.grid_icon),
                        convertView.findViewById(R.id.bt_del));
                convertView.setTag(viewTag);
            } else {
                viewTag = (ItemViewTag) convertView.getTag();
            }
            // The delete button is always hidden because this grid only views images.
            viewTag.btdel.setVisibility(View.GONE);
            if (mDrawableList != null && mDrawableList.size() > 0) {
                // Glide loads the URL asynchronously into this cell's ImageView.
                Glide.with(TodayCheckDetailActivity.this).load(mDrawableList.get(position)).into(viewTag.mIcon);
                // The old listener is cleared and a new one is set that captures this position, so
                // a recycled cell opens its current URL.
                viewTag.mIcon.setOnClickListener(null);
                viewTag.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cell's URL and type "0" are written to F fields, which are read
                        // after ShowGridImageActivity is started.
                        F.showfilepath = mDrawableList.get(position);
                        F.phototype = "0";
                        intent = new Intent(TodayCheckDetailActivity.this, ShowGridImageActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                viewTag.mIcon.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds a grid cell's icon and delete button and is stored in the cell view's tag.
         */
        class ItemViewTag {
            protected ImageView mIcon;
            protected Button btdel;

            public ItemViewTag(ImageView icon, Button btdel) {
                this.mIcon = icon;
                this.btdel = btdel;
            }
        }


    }


}
