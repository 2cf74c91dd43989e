/*
 * Builds the rows of the fee breakdown. The constructor parses the fee calculation response once
 * and keeps its data.yd object. Each bind looks up the route segment id for that row in yd, writes
 * every fee except total as a name and amount line, and shows total on its own line. The row title
 * comes from routeLabel at the same index.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.UtilBox;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 费用明细弹窗：路由的每一段一行，显示这一段的名称、各项费用和小计。
 * 费用取自费用计算的原始返回（data.yd 以路由段 id 为键，值为 费用名→金额，另有 total）；
 * routeWayIds 和 routeLabel 按下标一一对应。
 */
public class FeiYongPoPupAdapter extends RecyclerView.Adapter<FeiYongPoPupAdapter.ViewHolder> {

    Context context;
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    JSONObject yd;

    public FeiYongPoPupAdapter(Context context, List<String> routeWayIds, List<String> routeLabel, String jiSuanData) {
        this.context = context;
        this.routeWayIds = routeWayIds;
        this.routeLabel = routeLabel;
        try {
            // getJSONObject throws when data is missing, and the exception is caught.
            // optJSONObject gives null when yd is absent or not an object. Either way yd ends up
            // null, and every row shows empty details and a total of 0.
            yd = new JSONObject(jiSuanData).getJSONObject("data").optJSONObject("yd");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.feiyong_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(routeLabel.get(position));
        StringBuilder mingXi = new StringBuilder();
        // The total starts at "0", so a segment id not found in yd, or one without a total key,
        // shows 0元.
        String total = "0";
        JSONObject feiYong = yd == null ? null : yd.optJSONObject(routeWayIds.get(position));
        if (feiYong != null) {
            for (Iterator<String> it = feiYong.keys(); it.hasNext(); ) {
                String key = it.next();
                if (key.equals("total")) {
                    // optDouble returns NaN for a value that is not a number; the double is turned
                    // into text and then passed to removeZero2 for display.
                    total = UtilBox.removeZero2(feiYong.optDouble(key) + "");
                } else {
                    // The line break goes before every entry except the first, so two fees give
                    // two lines with one break between them and no trailing break.
                    if (mingXi.length() > 0) {
                        mingXi.append("\n");
                    }
                    mingXi.append(key).append("：").append(UtilBox.removeZero2(feiYong.optDouble(key) + "")).append("元");
                }
            }
        }
        holder.tv_mingxi.setText(mingXi.toString());
        holder.tv_total.setText(total + "元");
    }

    @Override
    public int getItemCount() {
        // The number of rows follows routeWayIds, and routeLabel is read at the same index, so
        // routeLabel needs at least as many entries.
        return routeWayIds.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_mingxi;
        TextView tv_total;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_mingxi = itemView.findViewById(R.id.tv_mingxi);
            tv_total = itemView.findViewById(R.id.tv_total);
        }
    }
}
