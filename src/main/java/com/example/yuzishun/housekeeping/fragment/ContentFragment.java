/*
 * Shows one product tag's list. The view is inflated and the request sent only on the first
 * onCreateView, and the view is cached for later calls. The tag name comes from the "idname"
 * argument that newInstance stores. It is sent with Constant.businessId to the product-list API.
 * The reply either fills the RecyclerView or shows the empty panel, and tapping a row opens
 * ServiceDeiltsActivity. onDestroy disposes the pending request and detaches the cached view from
 * its parent.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.ServiceDeiltsActivity;
import com.example.yuzishun.housekeeping.adapter.listActivityAdapter;
import com.example.yuzishun.housekeeping.model.ProductBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentFragment extends Fragment {
    private static final String KEY = "title";
    private RecyclerView RecyclerView;
    private listActivityAdapter listActivityAdapter;
    private List<ProductBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private String[] names = {"阿拉丁服务"};
    private View view;
    LinearLayout layout_yin;
    LinearLayout layout_empt;
    private String name;
    private String _idtwo;
    /**
     * The product request, disposed in onDestroy so no answer reaches a fragment that is gone.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view lives in a field, so a later onCreateView on the same instance returns
        // it unchanged and does not send the request again.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.listactivityadapter_item, null);
            RecyclerView = (RecyclerView) view.findViewById(R.id.RecyclerView);
            RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            layout_yin = (LinearLayout) view.findViewById(R.id.layout_yin);
            layout_empt = (LinearLayout) view.findViewById(R.id.layout_empt);

            // Arguments must have been set, as newInstance does. Without them getArguments returns
            // null and this line throws.
            name = getArguments().getString("idname");
            String businessId = Constant.businessId;
            HashMap<String, String> map = new HashMap<>();
            // Only page 1 with up to 100 items is requested, and no later page is fetched.
            map.put("page", "1");
            map.put("size", "100");
            // The "" + prefix turns a null name or business id into the text "null" rather than
            // putting a null value in the map.
            map.put("tagName", "" + name);
            map.put("businessId", "" + businessId);
            Observer<ProductBean> bean = new Observer<ProductBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(ProductBean productBean) {
                    Log.e("YZS", "" + productBean.getCode());
                    // Code 1 is success. Any other code shows the load-failed toast and leaves the
                    // current list and panels as they were.
                    if (productBean.getCode() == 1) {
                        listBeans = productBean.getData().getList();
                        // An empty list hides the list panel and shows the empty panel, and a
                        // non-empty list does the reverse. The adapter is set in both cases.
                        if (listBeans.size() == 0) {
                            layout_yin.setVisibility(View.GONE);
                            layout_empt.setVisibility(View.VISIBLE);
                        } else {
                            layout_empt.setVisibility(View.GONE);
                            layout_yin.setVisibility(View.VISIBLE);
                        }

                        // Each successful reply builds a new adapter over the received list, and
                        // the row-click listener is attached to that new adapter.
                        listActivityAdapter = new listActivityAdapter(getContext(), listBeans);
                        RecyclerView.setAdapter(listActivityAdapter);
                        listActivityAdapter.setOnRecyclerViewListener(new listActivityAdapter.OnRecyclerViewListener() {
                            @Override
                            public void onItemClick(int position, String name, String id) {
                                // The tapped row's name and id are passed on as string extras
                                // "name" and "id", and "" + again turns null into "null".
                                Intent intent = new Intent(getContext(), ServiceDeiltsActivity.class);
                                intent.putExtra("name", "" + name);
                                intent.putExtra("id", "" + id);
                                startActivity(intent);
                            }
                        });
                    } else
                        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                }
            };
            Log.e("YZS", map.toString());
            ApiMethods.getProductList(bean, map);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if onSubscribe never ran, for example when the view was never
        // created.
        if (disposable != null) {
            disposable.dispose();
        }
        // If the view has no parent, getParent() returns null and removeView throws. The empty
        // catch swallows that, so destruction carries on.
        try {
             if(view!= null){
            ((ViewGroup)view.getParent()).removeView(view);
             }
         }catch (Exception e){

         }
    }

    /**
     * 获取 ContentFragment 实例
     */
    public static ContentFragment newInstance(String title,String _id) {
        // The title is stored under "idname", the key onCreateView reads back.
        ContentFragment contentFragment = new ContentFragment();

        //创建bundle对象
        Bundle args = new Bundle();
        args.putString("idname", title);

        //bundle设置参数
        contentFragment.setArguments(args);
        return contentFragment;
    }
}
