/*
 * Home screen fragment: it binds its views with ButterKnife, sizes a spacer to the status bar, and
 * wires up a search box, a set of shortcut tiles and an ad banner. When the view is created it
 * starts one looping alpha animation shared by three badge views and requests the banner ads. On
 * every resume it sends three requests whose replies show or hide those badges. Replies can arrive
 * after the views are unbound, so each badge callback checks its view for null first. A nested
 * popup draws a QR code built from stored user fields.
 */
package com.example.udaochengpeiche.fragments;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.example.udaochengpeiche.MyApp;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChangTuYunShuActivity;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.activity.DuanTuSongHuoActivity;
import com.example.udaochengpeiche.activity.FaBuHuoYuanActivity;
import com.example.udaochengpeiche.activity.HuoYuanLieBiaoActivity;
import com.example.udaochengpeiche.activity.LuXianGuiHuaActivity;
import com.example.udaochengpeiche.activity.MyOrderActivity;
import com.example.udaochengpeiche.activity.ReceivingActivity;
import com.example.udaochengpeiche.activity.ShouKuanQianShouActivity;
import com.example.udaochengpeiche.activity.ZaiXianQiaDanActivity;
import com.example.udaochengpeiche.bean.GuangGaoBean;
import com.example.udaochengpeiche.bean.HongDianBean;
import com.example.udaochengpeiche.bean.PaiSongLieBiaoBean;
import com.example.udaochengpeiche.bean.YiZhuangcheFrgBean;
import com.example.udaochengpeiche.bean.YunDanSearchBean;
import com.example.udaochengpeiche.dialogs.RenZhengPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.DisplayUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFrg extends Fragment {




    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.banner)
    MZBannerView banner;
    /**
     * Badge whose visibility hongDian sets from the server's code.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    /**
     * Spacer at the top of the layout whose height is replaced with the status bar height when
     * that height is known.
     */
    @BindView(R.id.views)
    View views;
    /**
     * Badge shown by getDuanTu when there is at least one matching delivery record.
     */
    @BindView(R.id.tv_duantu)
    TextView tvDuantu;
    /**
     * Badge shown by getChangTu when there is at least one matching loaded-vehicle record.
     */
    @BindView(R.id.tv_changtu)
    TextView tvChangtu;
    @BindView(R.id.rl_checi_liebiao1)
    LinearLayout rlCheciLiebiao1;
    @BindView(R.id.rl_checi_liebiao)
    LinearLayout rlCheciLiebiao;
    @BindView(R.id.rl_paisong_liebiao)
    LinearLayout rlPaisongLiebiao;
    @BindView(R.id.rl_paiche_daohang)
    LinearLayout rlPaicheDaohang;
    @BindView(R.id.rl_jiedan)
    LinearLayout rlJiedan;
    @BindView(R.id.rl_shouhuo)
    LinearLayout rlShouhuo;
    @BindView(R.id.rl_wode_yundan)
    LinearLayout rlWodeYundan;
    @BindView(R.id.ll_fabu_huoyuan)
    LinearLayout llFabuHuoyuan;
    @BindView(R.id.ll_huozhu_xiadan)
    LinearLayout llHuozhuXiadan;
    @BindView(R.id.ll_shoukuan_qianshou)
    LinearLayout llShoukuanQianshou;

    Integer[] integers = {
            R.mipmap.b5,
            R.mipmap.b2
    };


    /**
     * Default banner image addresses, copied from strs in onCreateView and used only when the ad
     * reply contains no image items.
     */
    List<String> strings = new ArrayList<>();
    List<Integer> integersList = new ArrayList<>();
    /**
     * Last ad list received from the server; it is cleared before each refill so entries from
     * older replies don't build up.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, which sets the bound view
     * fields to null.
     */
    Unbinder unbinder;
    /**
     * Kept so the looping animation can be cancelled; otherwise it would repeat forever.
     */
    ValueAnimator badgeAnimator;

    /**
     * Request code for the scanner. The scanner is started through the host activity, so its
     * result goes to that activity and not to this fragment.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Extra keys read by the scanner activity; only the title and continuous-scan keys are sent
     * here.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    int statusBarHeight;
    /**
     * Fallback banner sources; see strings and guangGao.
     */
    String strs[] = {
            "https://img.tukuppt.com/ad_preview/00/04/10/5c98b85d79c89.jpg!/fw/980",
            "https://tse1-mm.cn.bing.net/th/id/R-C.24cd7814c86212a93f03b1a0c3dec0f4?rik=px2KDheV7yT0rA&riu=http%3a%2f%2fimg.sytuku.com%2fuptu%2fyulantu%2f180712%2f3-1PG2110R8.jpg&ehk=ss9qTiprJkcIdrGKbyc6%2bEOn1KGvnf%2f%2bkbmlF%2bfZqK8%3d&risl=&pid=ImgRaw&r=0",
            "https://photos.prnasia.com/media_files/static/2018/06/201806081121_94aa64c8.jpg"
    };

    /**
     * Inflates and binds the layout, then sets up the spacer, banner indicators and search box. It
     * hides the red-dot badge, restarts the pulse animation and requests ads. Badge data is left
     * to onResume, which runs after this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_frg, container, false);
        unbinder = ButterKnife.bind(this, root);
        statusBarHeight = UtilBox.getStatusBarHeight(getContext());
        // When the height is zero or below, the spacer keeps the height from the XML layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);//通过代码方式设置控件的属性，以此达到动态设置statusbar高度的目的
        }

        strings.addAll(Arrays.asList(strs));

        // The two drawables are the indicator images; the indicator row sits on the left with a
        // left padding of 50.
        banner.setIndicatorRes(R.drawable.banner_point1, R.drawable.banner_point);
        banner.setIndicatorAlign(MZBannerView.IndicatorAlign.LEFT);
        banner.setIndicatorPadding(50, 0, 0, 0);


        tvContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The unspecified action is accepted as well as search, because an Enter key press
                // can report that value instead of the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String keytag = tvContent.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                        // Returning false on empty input shows the toast and leaves the default
                        // editor handling in place; returning true after a search consumes the
                        // action.
                        return false;
                    }
                    yunDanSearch(keytag);
                    return true;
                }
                return false;
            }
        });
        // Hidden until a hongDian reply sets it to visible.
        tv1.setVisibility(View.GONE);
        // Any earlier animator is cancelled before a new one replaces it, so two pulse loops never
        // run at once against the same fields.
        if (badgeAnimator != null) {
            badgeAnimator.cancel();
        }
        badgeAnimator = setAnimator();
        // Ads load once per view creation, unlike the badges, which refresh on every resume.
        guangGao();
        return root;
    }

    /**
     * Cancels the pulse loop before unbinding. Network callbacks that arrive later find null view
     * fields and return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (badgeAnimator != null) {
            badgeAnimator.cancel();
        }
        unbinder.unbind();

    }

    /**
     * Each bound id opens one screen, except the order-placing tile, which is gated on
     * authentication state, and the scan icon, which needs the camera permission.
     */
    @OnClick({R.id.iv_saoma, R.id.rl_checi_liebiao, R.id.rl_paisong_liebiao, R.id.rl_paiche_daohang, R.id.rl_jiedan, R.id.rl_shouhuo,
            R.id.rl_wode_yundan, R.id.rl_checi_liebiao1, R.id.ll_fabu_huoyuan, R.id.ll_huozhu_xiadan, R.id.ll_shoukuan_qianshou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fabu_huoyuan:
                startActivity(new Intent(getContext(), FaBuHuoYuanActivity.class));
                break;
            case R.id.ll_huozhu_xiadan:
                // A stored authentication type of "4", "1" or "3" opens the certification popup
                // with that same type. Any other value falls through to the QR code popup.
                if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                    renZhengPopup("4");
                } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                    renZhengPopup("1");
                } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                    renZhengPopup("3");
                } else {
                    // Touching outside does not dismiss this popup; its close icon is the way out.
                    CustomPopup customPopup = new CustomPopup(getActivity());
                    new XPopup.Builder(getActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(customPopup)
                            .show();
                }
                break;
            case R.id.ll_shoukuan_qianshou:
                startActivity(new Intent(getContext(), ShouKuanQianShouActivity.class));
                break;
            case R.id.iv_saoma:
                // With the camera permission already granted, the scanner opens at once with an
                // empty title, continuous scanning on and custom enter/exit animations. Otherwise
                // the permission is requested first, and the same launch runs only after it is
                // granted.
                if (XXPermissions.isHasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.in, R.anim.out);
                    Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                    intent1.putExtra(KEY_TITLE, "");
                    intent1.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(getActivity(), intent1, REQUEST_CODE_SCAN, compat.toBundle());
                } else {
                    XXPermissions.with(getActivity())
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    // isAll is true only when every requested permission was
                                    // granted; here that means the camera.
                                    if (isAll) {
                                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.in, R.anim.out);
                                        Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                                        intent1.putExtra(KEY_TITLE, "");
                                        intent1.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(getActivity(), intent1, REQUEST_CODE_SCAN, compat.toBundle());
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // When the quick flag is set, the user is sent to the
                                    // permission settings page. Otherwise the denial ends the tap
                                    // with no further action.
                                    if (quick) {
                                        XXPermissions.gotoPermissionSettings(getActivity());
                                    }
                                }
                            });
                }
                break;
            case R.id.rl_shouhuo:
                startActivity(new Intent(getActivity(), ReceivingActivity.class));
                break;
            case R.id.rl_paiche_daohang:
                startActivity(new Intent(getActivity(), LuXianGuiHuaActivity.class));
                break;
            case R.id.rl_paisong_liebiao:
                startActivity(new Intent(getContext(), DuanTuSongHuoActivity.class));
                break;
            case R.id.rl_jiedan:
                startActivity(new Intent(getActivity(), ZaiXianQiaDanActivity.class));
                break;
            case R.id.rl_checi_liebiao:
                startActivity(new Intent(getActivity(), HuoYuanLieBiaoActivity.class));
                break;
            case R.id.rl_checi_liebiao1:
                startActivity(new Intent(getContext(), ChangTuYunShuActivity.class));
                break;
            case R.id.rl_wode_yundan:
                // The order list is opened with an empty "ydh" extra.
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ydh", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    /**
     * Centered XPopup that shows the user's QR code. Because it is static, it holds no reference
     * to the fragment and reads everything it needs from SharedPreferenceUtil.
     */
    static class CustomPopup extends CenterPopupView {
        ImageView iv_pic;

        public CustomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.saoma_dialog;
        }

        /**
         * Builds the QR content by appending the stored user id, plate, username and printer title
         * as query values to a fixed address. It encodes this into a square bitmap 160 dp wide,
         * converted to pixels. The encode call runs synchronously; the bitmap is then set on the
         * image view through a posted UI-thread task.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            iv_pic = findViewById(R.id.iv_pic);
            String s = "https://qrcode-host.example/zzkd?id=" + SharedPreferenceUtil.getStringData(MyUrl.userId) + "&mec_name=" +
                    SharedPreferenceUtil.getStringData(MyUrl.chePai) +
                    "&souretype=3&username=" +
                    SharedPreferenceUtil.getStringData(MyUrl.username) +
                    "&printname=" + SharedPreferenceUtil.getStringData(MyUrl.printerTitle);
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(s, DisplayUtil.dip2px(160, getContext()));
            HttpUtils.runOnUiThread(() ->
                    iv_pic.setImageBitmap(bitmap));


            // The only dismiss path, since the popup is built with outside touches ignored.
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomPopup.this.dismiss();
                }
            });
        }
    }

    /**
     * Refreshes all three badges each time the fragment resumes, for example after returning from
     * one of the task screens. An exception thrown while sending one request is swallowed, and the
     * requests after it are then not sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            hongDian();
            getDuanTu();
            getChangTu();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the certification popup for type t. It closes on an outside touch and does not open
     * the keyboard by itself. The item listener is attached after show(): data 1 opens driver
     * certification and closes the popup, data 2 only closes it, and other values are ignored. The
     * position argument is not used.
     */
    private void renZhengPopup(String t) {
        RenZhengPopup renZhengPopup = new RenZhengPopup(getContext(), t);
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(renZhengPopup)
                .show();

        renZhengPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int data) {
                switch (data) {
                    case 1://认证
                        startActivity(new Intent(getContext(), DriverCertificationActivity.class));
                        renZhengPopup.dismiss();
                        break;
                    case 2://确认
                        renZhengPopup.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Looks up a waybill by the typed text sent as cpydh. On code 1 it opens ChengJieActivity with
     * the returned record's id and type "3"; on any other code it shows the server's message.
     * Network errors are only logged, so the user sees nothing in that case.
     */
    private void yunDanSearch(String cpydh) {
        HttpParams params = new HttpParams();
        params.put("cpydh", cpydh);
        OkGoUtils.normalRequest(MyUrl.ydh_search, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单查询成功" + response.body());
                YunDanSearchBean yunDanSearchBean = new Gson().fromJson(response.body(), YunDanSearchBean.class);
                if (yunDanSearchBean.getCode() == 1) {
                    Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", yunDanSearchBean.getData().getId());
                    bundle.putString("type", "3");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(getContext(),yunDanSearchBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单查询失败" + response.body());
            }
        });
    }

    /**
     * Animates from 0 to 1 over 1000 ms, then reverses, repeating without end after a 1000 ms
     * start delay. So the three badges fade in over one second and out over the next. All three
     * always share the same alpha. Hidden badges stay invisible regardless, so only the visible
     * ones appear to pulse.
     */
    private ValueAnimator setAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Once the views are unbound the fields are null and setAlpha would throw. The
                // catch swallows that, so a tick that runs before cancel does no harm.
                try {
                    Float a = (Float) animation.getAnimatedValue();
                    tv1.setAlpha(a);
                    tvDuantu.setAlpha(a);
                    tvChangtu.setAlpha(a);
                } catch (Exception e) {

                }
            }
        });
        valueAnimator.setStartDelay(1000);
        valueAnimator.start();
        return valueAnimator;
    }

    /**
     * Asks the server for the red-dot flag for the stored user id. Code 1 shows tv1; any other
     * code hides it. On a network error the badge keeps its current state.
     */
    private void hongDian() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        OkGoUtils.normalRequest(MyUrl.reddot, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "红点成功" + response.body());
                // The reply can arrive after onDestroy has unbound the views; returning here
                // avoids touching a null field.
                if (tv1 == null) {
                    return;
                }
                HongDianBean hongDianBean = new Gson().fromJson(response.body(), HongDianBean.class);
                if (hongDianBean.getCode() == 1) {
                    tv1.setVisibility(View.VISIBLE);
                } else {
                    tv1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "红点失败" + response.body());
            }
        });
    }

    /**
     * Requests the first page of up to 10 delivery records for the stored user, with blank text
     * filters and state and zt set to "1". Only emptiness is checked, so the badge means at least
     * one such record exists. Codes other than 1 and network errors leave the badge unchanged.
     */
    private void getDuanTu() {
        HttpParams params = new HttpParams();
        params.put("page", "1");
        params.put("num", "10");
        params.put("car_number", "");
        params.put("tel", "");
        params.put("deliverer", "");
        params.put("ydh", "");
        params.put("state", "1");
        params.put("zt", "1");
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        OkGoUtils.normalRequest(MyUrl.waybilldeliver_index2, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取派送列表未完成成功" + response.body());
                if (tvDuantu == null) {
                    return;
                }
                PaiSongLieBiaoBean paiSongLieBiaoBean = new Gson().fromJson(response.body(), PaiSongLieBiaoBean.class);
                if (paiSongLieBiaoBean.getCode() == 1) {
                    if (paiSongLieBiaoBean.getData().getData().size() == 0) {
                        tvDuantu.setVisibility(View.GONE);
                    } else {
                        tvDuantu.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取派送列表未完成失败" + response.body());
            }
        });
    }

    /**
     * Same pattern as getDuanTu for the loaded-vehicle list, filtered by tra_state "1". An empty
     * first page hides tvChangtu, and a non-empty one shows it.
     */
    private void getChangTu() {
        HttpParams params = new HttpParams();
        params.put("page", "1");
        params.put("num", "10");
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("tra_state", "1");
        OkGoUtils.normalRequest(MyUrl.wlccclbsj, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已装车列表成功" + response.body());
                if (tvChangtu == null) {
                    return;
                }
                YiZhuangcheFrgBean yiZhuangcheFrgBean = new Gson().fromJson(response.body(), YiZhuangcheFrgBean.class);
                if (yiZhuangcheFrgBean.getCode() == 1) {
                    if (yiZhuangcheFrgBean.getData().getData().size() == 0) {
                        tvChangtu.setVisibility(View.GONE);
                    } else {
                        tvChangtu.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "已装车列表失败" + response.body());
            }
        });
    }

    /**
     * Requests banner ads with fixed filter values. On code 1 it keeps only items of type "image"
     * and hands them to the banner, which then starts paging. For example, 3 items with 1 image
     * give a one-page banner. A reply with no images gives one page per default address, each with
     * an empty link, so tapping those does nothing. Any exception in this step, such as a null
     * type, null data or an unbound banner, is swallowed, and the banner keeps its previous pages.
     */
    private void guangGao() {
        HttpParams params = new HttpParams();

        params.put("tid_id", "1");
        params.put("usertype", "1");
        params.put("usernametext", "");
        params.put("tgtypetext", "1");
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    try {
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());

                        List<GuangGaoBean.DataDTO> guangGaoList1 = new ArrayList<>();

                        for (int i = 0; i < guangGaoList.size(); i++) {
                            if (guangGaoList.get(i).getType().equals("image")) {
                                guangGaoList1.add(guangGaoList.get(i));
                            }
                        }
                        // 没有图片广告时使用默认图片
                        if (guangGaoList1.size() == 0) {
                            for (int i = 0; i < strings.size(); i++) {
                                GuangGaoBean.DataDTO dataDTO = new GuangGaoBean.DataDTO();
                                dataDTO.setType("image");
                                dataDTO.setContent(strings.get(i));
                                dataDTO.setUrl("");
                                guangGaoList1.add(dataDTO);
                            }
                        }

                        banner.setPages(guangGaoList1, new MZHolderCreator<MainFrg.BannerViewHolder>() {
                            @Override
                            public MainFrg.BannerViewHolder createViewHolder() {
                                return new MainFrg.BannerViewHolder();
                            }
                        });
                        banner.start();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });

    }

    /**
     * Opens the address with a VIEW intent so that another app handles it. If no app can handle
     * it, or parsing fails, the exception is swallowed and the tap has no effect.
     */
    private void WebUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Inner class rather than static, so it can reach getActivity() and WebUrl on the fragment.
     * The banner library creates one holder per page through the creator passed in guangGao.
     */
    class BannerViewHolder implements MZViewHolder<GuangGaoBean.DataDTO> {
        ImageView iv_banner;

        /**
         * Inflates the page layout without a parent and keeps its image view for onBind. The
         * context argument is ignored in favour of the fragment's activity.
         */
        @Override
        public View createView(Context context) {
            // 返回自定义布局

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.banner_item, null);
            iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        /**
         * Loads the item's content string as the image source through Glide with MyApp.mContext.
         * Taps that isFastClick flags are ignored. A link opens only when it is non-empty, which
         * is never the case for the default pages.
         */
        @Override
        public void onBind(Context context, int position, GuangGaoBean.DataDTO data) {
            // 数据绑定

            Glide.with(MyApp.mContext)
                    .load(data.getContent())
                    .into(iv_banner);

            iv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UtilBox.isFastClick()) {
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            WebUrl(data.getUrl());
                        }
                    }
                }
            });
        }
    }

}
