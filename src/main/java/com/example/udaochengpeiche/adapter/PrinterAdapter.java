/*
 * Lists Bluetooth devices in a RecyclerView with a name, an address and a pairing-status label for
 * each. A bonded device whose address matches the default address stored by PrintUtil shows 已连接,
 * any other bonded device shows 已配对, and an unbonded one shows 未配对. Taps on the label report
 * (position, 2) and taps on the row report (position, 1) through the OnItem given to
 * setOnItemClick, which must be set before the user taps.
 */
package com.example.udaochengpeiche.adapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.PrintUtil;

import java.util.ArrayList;
import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list object directly; it must be non-null for getItemCount.
     */
    List<BluetoothDevice> mDevices = new ArrayList<>();
    OnItem onItemClick;
    BluetoothAdapter bluetoothAdapter;
    public PrinterAdapter(Context context, List<BluetoothDevice> mDevices, BluetoothAdapter bluetoothAdapter) {
        this.context = context;
        this.mDevices = mDevices;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Replaces both the device list and the stored BluetoothAdapter, then redraws all rows.
     */
    public void addData(List<BluetoothDevice> mDevices, BluetoothAdapter bluetoothAdapter) {
        this.mDevices = mDevices;
        this.bluetoothAdapter = bluetoothAdapter;
        notifyDataSetChanged();
    }

    @Override
    public PrinterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrinterAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.printer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(PrinterAdapter.ViewHolder holder, int position) {
        // A device with no name shows the 未知设备 fallback, and one with no address shows 未知地址.
        if(mDevices.get(position).getName()==null){
            holder.tv_name.setText("未知设备");
        }else{
            holder.tv_name.setText(""+mDevices.get(position).getName());
        }
        if(mDevices.get(position).getAddress()==null){
            holder.tv_num.setText("未知地址");
        }else{
            holder.tv_num.setText(""+mDevices.get(position).getAddress());
        }
        if (mDevices.get(position).getBondState() == BluetoothDevice.BOND_BONDED) {
            // equals is called on the stored default address, so PrintUtil must return a non-null
            // string here. A device whose own address is null simply fails the match and shows
            // 已配对.
            if(PrintUtil.getDefaultBluethoothDeviceAddress(context).equals(mDevices.get(position).getAddress())){
                holder.btn.setText("已连接");
            }else{
                holder.btn.setText("已配对");
            }
        } else {
            holder.btn.setText("未配对");
        }
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onitemclick(position,2);
            }
        });
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onitemclick(position,1);
            }
        });
    }



    @Override
    public int getItemCount() {
        // Row count is the device list's size, read on each call.
        return mDevices.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItemClick(OnItem onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_1;
        TextView tv_name,tv_num,btn;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            btn = itemView.findViewById(R.id.btn);
            rl_1 = itemView.findViewById(R.id.rl_1);
        }
    }
}
