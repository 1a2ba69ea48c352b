/*
 * Shows recipe categories in a grid. loadKinds pairs each name in the recipe_kind string array
 * with the drawable at the same index in kind_img_resId, and KindAdapter renders the resulting
 * list. KindItemClickListener handles taps on a cell by reading the package-visible kinds list to
 * open the matching category. The banner's left button finishes the activity.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.GridView;

import com.bratania.recipe.adapter.KindAdapter;
import com.bratania.recipe.adapter.KindItem;
import com.bratania.recipe.ui.Banner;

import java.util.ArrayList;

public class KindActivity extends Activity {

    private Banner banner;

    private GridView gridView;
    private KindAdapter adapter;
    /**
     * KindItemClickListener reads this list by grid position, so its order must match the grid's.
     */
    ArrayList<KindItem> kinds;

    /**
     * Needs kinds to be created first, as onCreate does. An image missing at index i gets resource
     * id -1. The typed array is recycled after the loop so the framework can reuse it.
     */
    private void loadKinds(){
        String[] kind = getResources().getStringArray(R.array.recipe_kind);
        TypedArray kind_img = getResources().obtainTypedArray(R.array.kind_img_resId);
        for(int i=0;i<kind.length;i++){
            KindItem item = new KindItem();
            item.setName(kind[i]);
            item.setImageResId(kind_img.getResourceId(i,-1));
            kinds.add(item);
        }
        kind_img.recycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kind);

        banner = (Banner) findViewById(R.id.banner);
        banner.getLeftBtn().setOnClickListener(new KindBackClickListener(this));

        kinds = new ArrayList<KindItem>();
        loadKinds();
        adapter = new KindAdapter(this, R.layout.kind_item, kinds);
        gridView = (GridView) findViewById(R.id.kind);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new KindItemClickListener(this));
    }

    // 以下生命周期函数只保留了空函数

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
