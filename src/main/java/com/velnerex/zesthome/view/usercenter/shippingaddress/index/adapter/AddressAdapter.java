/*
 * Binds ShippingAddressEntity rows into the item_address layout of a RecyclerView and forwards
 * delete, set-default and edit taps, with the row position, to an OnAddressActionListener such as
 * MyAddressActivity. bindData changes no address data; the listener decides what each tap does,
 * and the checkbox only mirrors the stored default flag.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

public class AddressAdapter extends BaseRecyclerAdapter<ShippingAddressEntity> {
    private OnAddressActionListener listener;

    public AddressAdapter(RecyclerView recyclerView, OnAddressActionListener listener) {
        super(recyclerView, R.layout.item_address);
        this.listener = listener;
    }

    /**
     * 组装收货地址字符串
     */
    private String formatAddress(String province, String city, String district, String address) {
        // Parts are joined with two spaces each, so province P, city C, district D and address 12
        // Road give "P  C  D  12 Road"; a null part shows as "null".
        return province + "  " + city + "  " + district + "  " + address;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, final ShippingAddressEntity address) {
        // 是否为默认地址
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_default);
        // Only the exact string "1" counts as default; any other value leaves the box unchecked.
        cb.setChecked(address.getIs_default().equals("1"));

        holder.setText(R.id.tv_name, address.getConsignee())
                .setText(R.id.tv_mobile, address.getMobile())
                .setText(R.id.tv_address, formatAddress(address.getProvince(),
                        address.getCity(),
                        address.getDistrict(),
                        address.getAddress()))
                .setOnClickListener(R.id.iv_delete, view -> listener.onDelete(address, position))
                .setOnClickListener(R.id.cb_default, view -> listener.onSetDefault(address, position))
                .setOnClickListener(R.id.iv_edit, view -> listener.onEdit(address, position));
    }

    public interface OnAddressActionListener {
        void onDelete(ShippingAddressEntity address, int position);

        void onEdit(ShippingAddressEntity address, int position);

        void onSetDefault(ShippingAddressEntity address, int position);
    }
}
