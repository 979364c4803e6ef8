/*
 * Lets the user edit a delivery contact's name, phone and address, prefilled from a PhoneUser
 * passed in the intent, and submits the changes through the injected AddressPresenter.
 * confirmOnClick validates the inputs and builds a map of only the non-empty fields. It then shows
 * a progress dialog and passes the map to the presenter. onUserUpdated takes such a map, closes
 * the dialog, and broadcasts the values when the caller asked for a refresh. It also copies the
 * values into the application's PhoneUser and returns them, with the record id, as the activity
 * result.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.presenter.AddressPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.PhoneUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 修改收货地址
 */
public class EditAddressActivity extends BaseActivity {

    /**
     * Created on each confirmed submit; onUserUpdated dismisses it and sets it back to null.
     */
    protected ProgressDialog progressDialog;

    /**
     * 联系人姓名
     */
    private EditText nameEdit;
    /**
     * 联系人电话
     */
    private EditText phoneEdit;
    /**
     * 联系人地址
     */
    private EditText addressEdit;

    /**
     * 是否需要刷新界面新
     */
    private boolean needRefresh;

    /**
     * Read from the "recordId" extra and returned in the result under the different key
     * "record_id".
     */
    String recordId;

    @Inject
    AddressPresenter editAddressPresenter;

    private LinearLayout titleBar;
    private Space titleSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The presenter field is null until the inject call on the line above, so this call must
        // come after it.
        editAddressPresenter.setActivity(this);

        // Defaults to false when the extra is absent, so no broadcast is sent unless the caller
        // asks for one.
        needRefresh = getIntent().getBooleanExtra("needRefresh", false);
        recordId = getIntent().getStringExtra("recordId");

        ActivityUtils.setup(this);
        setContentView(R.layout.activity_edit_address);
        initViews();
    }

    private void initViews() {
        titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
        findViewById(R.id.ibtn_back).setOnClickListener(new EditAddressCloseListener(this));
        titleSpace = (Space) findViewById(R.id.space);
        // adjustTitleBar uses titleSpace, so the spacer must be looked up before this call.
        adjustTitleBar(titleBar);

        ((LinearLayout) findViewById(R.id.llLeft)).setPadding(0, 0, Yremote2Application.scaleWidth(120), 0);
        ((RelativeLayout) findViewById(R.id.rlTitileBarBack)).getLayoutParams().height = Yremote2Application.scaleWidthInt(112);

        findViewById(R.id.llList).setPadding(Yremote2Application.scaleWidth(40), Yremote2Application.scaleWidthInt(60), Yremote2Application.scaleWidth(40), Yremote2Application.scaleWidthInt(80));
        LinearLayout.LayoutParams lp;
        LinearLayout ll = (LinearLayout) findViewById(R.id.llContactnName);

        // The assignment inside the cast stores the row in ll and also reads its params; the phone
        // and address rows each get a top margin of scaleWidth(40).
        lp = (LinearLayout.LayoutParams) (ll = (LinearLayout) findViewById(R.id.llContactnPhone)).getLayoutParams();
        lp.topMargin = Yremote2Application.scaleWidth(40);

        lp = (LinearLayout.LayoutParams) (ll = (LinearLayout) findViewById(R.id.llContactnAddress)).getLayoutParams();
        // ll and lp point to the same row here, so both the height and the top margin end up on
        // the address row's params.
        ll.getLayoutParams().height = Yremote2Application.scaleWidth(150);
        lp.topMargin = Yremote2Application.scaleWidth(40);

        // getSerializableExtra returns null when the extra is missing, so each prefill below
        // checks for null and also skips empty values.
        PhoneUser phoneUser = (PhoneUser) getIntent().getSerializableExtra("phoneUser");
        nameEdit = (EditText) findViewById(R.id.edtContactName);
        nameEdit.getLayoutParams().height = Yremote2Application.scaleWidthInt(96);
        if (phoneUser != null && !TextUtils.isEmpty(phoneUser.getExpressName())) {
            nameEdit.setText(phoneUser.getExpressName());
        }
        phoneEdit = (EditText) findViewById(R.id.edtContactPhone);
        phoneEdit.getLayoutParams().height = Yremote2Application.scaleWidthInt(96);
        if (phoneUser != null && !TextUtils.isEmpty(phoneUser.getExpressTel())) {
            phoneEdit.setText(phoneUser.getExpressTel());
        }
        addressEdit = (EditText) findViewById(R.id.edtContactAddress);
        addressEdit.getLayoutParams().height = Yremote2Application.scaleWidthInt(150);
        addressEdit.setPadding(0, Yremote2Application.scaleWidth(20), 0, 0);
        if (phoneUser != null && !TextUtils.isEmpty(phoneUser.getExpressAddr())) {
            addressEdit.setText(phoneUser.getExpressAddr());
        }
        //设置多行输入显示
        addressEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addressEdit.setGravity(Gravity.TOP);
        addressEdit.setSingleLine(false);
        // With single-line off, a two-line cap and no horizontal scrolling, long addresses wrap
        // onto a second line instead of scrolling sideways.
        addressEdit.setMaxLines(2);
        addressEdit.setHorizontallyScrolling(false);
    }

    /**
     * 清除内容按钮点击监听
     */
    public void clearOnClick(View view) {
        // Chooses the field to clear by the clicked view's id; any other id does nothing.
        if (view.getId() == R.id.ivClearName) {
            nameEdit.setText("");
        } else if (view.getId() == R.id.ivClearPhone) {
            phoneEdit.setText("");
        } else if (view.getId() == R.id.ivClearAddress) {
            addressEdit.setText("");
        }
    }

    /**
     * 确定按钮点击监听
     */
    public void confirmOnClick(View view) {
        // On failure, validateInputs has already shown the reason, so nothing else happens.
        if (validateInputs(nameEdit, phoneEdit, addressEdit)) {
            HashMap<String, String> params = new HashMap<>();
            // Only non-empty fields go into the map. For example, name "A", a valid phone and an
            // empty address give a map with only expressTel and expressName.
            if (!TextUtils.isEmpty(addressEdit.getText().toString())) {
                params.put("expressAddr", addressEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                params.put("expressTel", phoneEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
                params.put("expressName", nameEdit.getText().toString());
            }
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在更新，请等待...");
            progressDialog.show();
            progressDialog.setCancelable(true);
            // The dialog can be closed with Back but not by touching outside it.
            progressDialog.setCanceledOnTouchOutside(false);
            editAddressPresenter.updateUserInfo(params);
            hideKeyboard();
        }
    }

    /**
     * Rejects input only when all three fields are empty. Otherwise the phone text must pass
     * PhoneUtils.isMobileNumber, even when only the name or address is filled. Returns true only
     * in the final branch.
     */
    private boolean validateInputs(EditText nameEdit, EditText phoneEdit, EditText addressEdit) {
        if (TextUtils.isEmpty(nameEdit.getText().toString())
                && TextUtils.isEmpty(phoneEdit.getText().toString())
                && TextUtils.isEmpty(addressEdit.getText().toString())) {
            Toast.makeText(EditAddressActivity.this, "收货地址不可全部为空", Toast.LENGTH_SHORT).show();
        } else if (!PhoneUtils.isMobileNumber(phoneEdit.getText().toString())) {
            Toast.makeText(EditAddressActivity.this, "手机号输入有误", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    public void onUserUpdated(HashMap<String, String> params) {

        // The null and isShowing check covers a dialog that was never shown or was already
        // cancelled with Back.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        Intent intent = new Intent();
        // Every map entry becomes a string extra with the same key, so the broadcast and the
        // result both carry the submitted fields.
        for (String s : params.keySet()) {
            intent.putExtra(s, params.get(s));
        }
        if (needRefresh) {
            // The action is set on the same intent that is later returned as the result, so the
            // result also carries "refreshUserData". setPackage keeps the broadcast inside this
            // app.
            intent.setAction("refreshUserData");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        PhoneUser phoneUser = Yremote2Application.getApp().getPhoneUser();
        if (phoneUser != null) {
            // A key missing from the map gives null, so a field left blank on submit is set to
            // null in the shared PhoneUser instead of keeping its old value.
            phoneUser.setExpressName(params.get("expressName"));
            phoneUser.setExpressTel(params.get("expressTel"));
            phoneUser.setExpressAddr(params.get("expressAddr"));
        }

        intent.putExtra("record_id", recordId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void adjustTitleBar(LinearLayout linearLayout) {
        // Below Lollipop the title bar is fixed at 40dp and the spacer is hidden; on later
        // versions the inflated layout is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 40);
            titleSpace.setVisibility(View.GONE);
            linearLayout.setLayoutParams(params);
        }
    }
}
