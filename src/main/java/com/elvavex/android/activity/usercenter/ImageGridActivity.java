/*
 * Shows the device's images in a grid and lets the user pick up to a limit, then returns the
 * chosen file paths to the caller. initViews reads the limit and any preselected paths. initEvents
 * installs the grid click handler and asks for read permission; only a grant leads to loadImages,
 * which queries MediaStore on a background thread and fills the grid. The images and selected
 * lists are shared by the click handler, the adapter and the count label, and these are refreshed
 * together after each change. With a limit of one, a tap returns at once; otherwise the done label
 * returns the selection.
 */
package com.elvavex.android.activity.usercenter;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图：列出设备上的图片（MediaStore），最多选 extra "pictureNumber" 张（文字），
 * extra "list" 为已选路径；选好后以 "list"（ArrayList&lt;String&gt; 文件路径）返回 RESULT_OK。
 */
public class ImageGridActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.image_grid_view)
    GridView imageGridView;
    @BindView(R.id.image_grid_empty_tv)
    TextView imageGridEmptyTv;

    /**
     * Upper bound on selected.size(). initViews keeps it at least 1, and a value of 1 switches the
     * grid to tap-to-return mode.
     */
    private int maxNumber = 1;
    /**
     * Paths shown in the grid, in adapter order; they are replaced only on the UI thread after
     * loadImages finishes.
     */
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private GridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, "选择图片"));
        try {
            // A missing extra makes parseInt throw and lands in the catch, as does non-numeric
            // text. Values below 1 are raised to 1, so "3" gives 3, while "0", null and "abc" all
            // give 1.
            maxNumber = Math.max(1, Integer.parseInt(getIntent().getStringExtra("pictureNumber")));
        } catch (Exception e) {
            maxNumber = 1;
        }
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            // Preselected paths are kept in order up to the limit, and empty ones are skipped:
            // with a limit of 2, [a, "", b, c] becomes [a, b]. Duplicates are not filtered, so a
            // later tap removes only one copy.
            for (String path : list) {
                if (selected.size() < maxNumber && !TextUtils.isEmpty(path)) {
                    selected.add(path);
                }
            }
        }
        mAdapter = new GridAdapter();
        imageGridView.setAdapter(mAdapter);
        showCount();
    }

    @Override
    protected void initEvents() {
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // In single-pick mode a tap replaces any preselected path and finishes
                // immediately, so the checkbox is never needed.
                if (maxNumber == 1) {
                    selected.clear();
                    selected.add(path);
                    done();
                    return;
                }
                // Otherwise a tap toggles the path. At the limit a new path is refused with a
                // toast, and the grid and count are left untouched.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxNumber) {
                    toast(MyjChineseConvertor.GetjChineseConvertor(ImageGridActivity.this, "最多选择" + maxNumber + "张图片"));
                    return;
                } else {
                    selected.add(path);
                }
                mAdapter.notifyDataSetChanged();
                showCount();
            }
        });
        // API 33 and above uses the media-images permission and older versions the
        // external-storage one. The grid stays empty until a grant arrives.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(permission).build(), new AcpListener() {
            @Override
            public void onGranted() {
                loadImages();
            }

            @Override
            public void onDenied(List<String> permissions) {
                toast(MyjChineseConvertor.GetjChineseConvertor(ImageGridActivity.this, "请允许读取相册权限"));
                // images is still empty at this point, so this makes the empty-state text visible.
                showEmpty();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.right_txt:
                // An empty selection is refused. In multi-pick mode this is the only way to return
                // a result.
                if (selected.isEmpty()) {
                    toast(MyjChineseConvertor.GetjChineseConvertor(this, "请选择图片"));
                } else {
                    done();
                }
                break;
        }
    }

    private void showCount() {
        // Shows the converted done text followed by the count, for example "(2/5)" when two of
        // five are picked.
        rightTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, "完成") + "(" + selected.size() + "/" + maxNumber + ")");
    }

    private void showEmpty() {
        imageGridEmptyTv.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void done() {
        Intent data = new Intent();
        // A new list is built from the selection, so later edits to selected do not change the
        // returned result.
        data.putStringArrayListExtra("list", new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 按修改时间倒序读出设备上的图片文件路径（后台线程），再回到界面刷新。
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Rows whose path is empty or whose file no longer exists are skipped. An
                // exception stops the scan but keeps the paths found so far, and the cursor is
                // closed either way.
                final List<String> found = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, null, null,
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                    if (cursor != null) {
                        int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(column);
                            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                                found.add(path);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list swap runs on the UI thread because the adapter reads images
                        // there. It is skipped if the activity is already finishing.
                        if (isFinishing()) {
                            return;
                        }
                        images.clear();
                        images.addAll(found);
                        mAdapter.notifyDataSetChanged();
                        showEmpty();
                    }
                });
            }
        }).start();
    }

    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused instead of inflated again; loading into the same ImageView
            // through Glide replaces the earlier request for that view.
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_image_grid, parent, false);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.image_grid_img);
            CheckBox cb = (CheckBox) convertView.findViewById(R.id.image_grid_cb);
            String path = images.get(position);
            // Paths are loaded as file URIs. The checkbox mirrors membership in selected and is
            // hidden when only one image may be picked.
            Glide.with(ImageGridActivity.this).load("file://" + path).centerCrop().into(img);
            cb.setVisibility(maxNumber == 1 ? View.GONE : View.VISIBLE);
            cb.setChecked(selected.contains(path));
            return convertView;
        }
    }
}
