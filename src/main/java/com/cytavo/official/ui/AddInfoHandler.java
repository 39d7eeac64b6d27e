/*
 * Runs on the looper it is created on and turns the integer codes that the callbacks here post to
 * the activity's handler into UI actions on one AddInfoActivity. Codes 4001 and 4004 open and
 * close the loading dialog, the error codes show a toast with a fallback text, and 2906 starts a
 * login from activity.registUser. A login success (4002) or a direct registration completion
 * (29698) fills the user's org and role from the two edit boxes, stores the user in the database,
 * session, preferences and app token, then either finishes the activity or clears the stack and
 * opens the main activity. Most cases read fields of the shared activity, so those fields must be
 * set before the matching message is handled.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AddInfoHandler extends Handler
{

    /**
     * The activity whose views, fields, preferences and database each case uses; the handler keeps
     * a strong reference to it for as long as messages are queued.
     */
    final AddInfoActivity activity;

    AddInfoHandler(AddInfoActivity addInfoActivity)
    {
        // The no-argument Handler constructor binds to the Looper of the calling thread, so this
        // must be built on a thread with a Looper, and handleMessage runs on that same thread.
        super();
        this.activity = addInfoActivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Created fresh on each message and only ever used empty, to clear the company suggestion
        // adapter in cases 4007 and 4008.
        List<String> workplaces = new ArrayList<String>();
        switch (msg.what)
        {
            case 4001:
                // msg.obj, such as the dialog text some callbacks attach, is not read here.
                activity.showLoadingDialog();
                break;
            case 29695:
                // 29695 follows a successful work or education save: identityType 1 leads to
                // afterWorkInfoSaved, any other value to afterEducationInfoSaved.
                if (activity.identityType == 1)
                {
                    activity.afterWorkInfoSaved();
                }
                else
                {
                    activity.afterEducationInfoSaved();
                }
                break;
            case 29697:
                activity.completeAddInfo();
                break;
            case 2906:
                // 2906 ignores msg.obj and logs in with activity.registUser and its password, by
                // email when the phone number is blank and by phone otherwise; nothing happens
                // when registUser is null.
                if (activity.registUser != null)
                {
                    if (TextUtil.isBlank(activity.registUser.getPhoneNumber()))
                    {
                        activity.login(activity.registUser.getEmail(), activity.registUser.getPassword());
                    }
                    else
                    {
                        activity.login(activity.registUser.getPhoneNumber(), activity.registUser.getPassword());
                    }

                }
                break;
            case 4002:
            {
                if (activity.registUser != null)
                {
                    // The last-used preferences are cleared first, then the account is stored as
                    // the phone number, or the email when the phone is blank.
                    activity.preferences.clearLastUsePrefs();
                    if (TextUtil.isBlank(activity.registUser.getPhoneNumber()))
                    {
                        activity.preferences.setLastUserAccount(activity.registUser.getEmail());
                    }
                    else
                    {
                        activity.preferences.setLastUserAccount(activity.registUser.getPhoneNumber());
                    }
                }
                // msg.obj must be a User; LoginCallback3 posts its parsed login user with this
                // code. The org and role typed into the form replace what the server returned, and
                // ShenFen joins them with a dash, so org X and role Y give X-Y.
                User loginUser = (User) msg.obj;
                if (activity.identityType == 1)
                {
                    loginUser.setUserType(1);
                    loginUser.setCorpName(activity.orgNameEdit.getText().toString());
                    loginUser.setPosition(activity.roleEdit.getText().toString());
                    loginUser.setShenFen(loginUser.getCorpName() + "-"
                            + loginUser.getPosition());
                }
                else
                {
                    loginUser.setUserType(0);
                    loginUser.setSchoolName(activity.orgNameEdit.getText().toString());
                    loginUser.setMajorName(activity.roleEdit.getText().toString());
                    loginUser.setShenFen(loginUser.getSchoolName() + "-"
                            + loginUser.getMajorName());
                }

                // clearUsers runs before insertUser, so the insert is the last write to the user
                // table in this case.
                activity.dbManager.getUserTable().clearUsers();
                activity.dbManager.getUserTable().insertUser(loginUser);

                // The session user, uid and logged-in flag are all set before the screen is left,
                // so the next activity sees a logged-in state.
                UserSession.currentUser = loginUser;
                ToastUtil.makeToast(
                        activity.mContext,
                        activity.mContext.getResources().getString(
                                R.string.registersuc)).show();
                activity.preferences.setUid(String.valueOf(loginUser.getUserId()));
                activity.preferences.setLoggedIn(true);

                // The token is only overwritten when present; a blank token leaves the previous
                // app-wide value in place.
                if (!TextUtil.isBlank(loginUser.getT()))
                {
                    CytavoApp.token = loginUser.getT();
                }

                if (!TextUtil.isBlank("" + loginUser.getComputType()))
                {
                    CytavoApp.identity = loginUser.getComputType();
                }

                // fromType 1 hands control to finishAfterLogin and returns, which skips the stack
                // reset and also the super.handleMessage call at the end.
                if (activity.fromType == 1)
                {
                    activity.finishAfterLogin();
                    return;
                }
                // 清空已有所有栈，启动主Activity
                ActivityStack.getInstance().clearAll();
                Intent loginIntent = new Intent();
                loginIntent.putExtra("intent_key_attention_int_index_fragment", false);
                loginIntent.setClass(activity.mContext, NewCytavoOfficialMainActivity.class);
                ActivityStack.getInstance().clearAll();
                activity.startActivity(loginIntent);
                break;
            }
            case 4007:
                // 4007 reads activity.corpNames, which CorpSearchCallback2 fills just before
                // posting this code; a null or empty array clears the suggestions instead.
                if (activity.corpNames != null && activity.corpNames.length != 0)
                {
                    activity.corpNameAdapter.clear();
                    activity.corpNameAdapter.addAll(Arrays.asList(activity.corpNames));
                    activity.corpNameAdapter.notifyDataSetChanged();
                }
                else
                {
                    workplaces.clear();
                    activity.corpNameAdapter.clear();
                    activity.corpNameAdapter.addAll(workplaces);
                    activity.corpNameAdapter.notifyDataSetChanged();
                    // This return skips super.handleMessage, as in the fromType 1 branch of 4002.
                    return;
                }
                break;
            // 4008 clears the company suggestions; the search callback posts it for any failed,
            // rejected or empty search.
            case 4008:
                workplaces.clear();
                activity.corpNameAdapter.clear();
                activity.corpNameAdapter.addAll(workplaces);
                activity.corpNameAdapter.notifyDataSetChanged();
                break;
            // 29698 completes without a login request: it uses activity.registUser itself instead
            // of a User from msg.obj, and when registUser is null only the navigation below runs.
            case 29698:
                if (activity.registUser != null)
                {
                    activity.preferences.clearLastUsePrefs();
                    if (TextUtil.isBlank(activity.registUser.getPhoneNumber()))
                    {
                        activity.preferences.setLastUserAccount(activity.registUser.getEmail());
                    }
                    else
                    {
                        activity.preferences.setLastUserAccount(activity.registUser.getPhoneNumber());
                    }
                }
                User user = activity.registUser;

                if (user != null)
                {
                    if (activity.identityType == 1)
                    {
                        user.setUserType(1);
                        user.setCorpName(activity.orgNameEdit.getText().toString());
                        user.setPosition(activity.roleEdit.getText().toString());
                        user.setShenFen(user.getCorpName() + "-"
                                + user.getPosition());
                    }
                    else
                    {
                        user.setUserType(0);
                        user.setSchoolName(activity.orgNameEdit.getText().toString());
                        user.setMajorName(activity.roleEdit.getText().toString());
                        user.setShenFen(user.getSchoolName() + "-"
                                + user.getMajorName());
                    }

                    activity.dbManager.getUserTable().clearUsers();
                    activity.dbManager.getUserTable().insertUser(user);

                    UserSession.currentUser = user;
                    ToastUtil.makeToast(
                            activity.mContext,
                            activity.mContext.getResources().getString(
                                    R.string.registersuc)).show();
                    activity.preferences.setUid(String.valueOf(user.getUserId()));
                    activity.preferences.setLoggedIn(true);

                    if (!TextUtil.isBlank(user.getT()))
                    {
                        CytavoApp.token = user.getT();
                    }

                    if (!TextUtil.isBlank("" + user.getComputType()))
                    {
                        CytavoApp.identity = user.getComputType();
                    }
                }

                // fromType 1 ends through finishAfterRegist; this branch breaks rather than
                // returns, so super.handleMessage still runs.
                if (activity.fromType == 1)
                {
                    activity.finishAfterRegist();
                    break;
                }
                // 清空已有所有栈，启动主Activity
                ActivityStack.getInstance().clearAll();
                Intent intent2 = new Intent();
                intent2.putExtra("intent_key_attention_int_index_fragment", false);
                intent2.setClass(activity.mContext, NewCytavoOfficialMainActivity.class);
                ActivityStack.getInstance().clearAll();
                activity.startActivity(intent2);
                break;
            case 25610:
                // 25610 submits activity.registInfo with identityType 1 or 0; any other
                // identityType submits nothing.
                if (activity.identityType == 1)
                {
                    activity.register(activity.registInfo, 1);
                }
                else if (activity.identityType == 0)
                {
                    activity.register(activity.registInfo, 0);
                }
                break;
            case 4003:
                // Cases 4003, 4545, 25655 and 4006 show msg.obj as a toast and fall back to a
                // fixed failure text when TextUtil.isBlank reports it blank; LoginCallback3 passes
                // null here when it has no server message.
                if (TextUtil.isBlank((String) msg.obj))
                {
                    ToastUtil.showToast(activity.mContext, "注册失败，请稍后重试");
                }
                else
                {
                    ToastUtil.showToast(activity.mContext, (String) msg.obj);
                }
                break;
            case 4545:
                if (TextUtil.isBlank((String) msg.obj))
                {
                    ToastUtil.showToast(activity.mContext, "注册失败，请稍后重试");
                }
                else
                {
                    ToastUtil.makeToast(activity.mContext, (String) msg.obj).show();
                }
                break;
            case 25655:
                if (TextUtil.isBlank((String) msg.obj))
                {
                    ToastUtil.showToast(activity.mContext, "注册失败，请稍后重试");
                }
                else
                {
                    ToastUtil.makeToast(activity.mContext, (String) msg.obj).show();
                }
                break;
            case 29699:
                // 29699 shows msg.obj with no blank check, so its sender must attach a string.
                ToastUtil.makeToast(activity.mContext, (String) msg.obj).show();
                break;
            case 4006:
                if (TextUtil.isBlank((String) msg.obj))
                {
                    ToastUtil.showToast(activity.mContext, "注册失败，请稍后重试");
                }
                else
                {
                    ToastUtil.showToast(activity.mContext, (String) msg.obj);
                }
                break;
            case 4004:
                // Callbacks here post 4004 from onFinish to close the dialog opened by 4001.
                activity.closeLoadingDialog();
                break;
            case 2005:
                // 2005 expects a Bitmap in msg.obj.
                activity.avatarImageView.setImageBitmap((Bitmap) msg.obj);
                break;
            case 2006:
                // 2006 shows the failure text sent with the message, or the upload error resource
                // when none was sent.
                String failMsg = (String) msg.obj;
                if (TextUtil.isBlank(failMsg))
                {
                    ToastUtil.makeToast(activity.mContext,
                            activity.getString(R.string.user_info_upload_error_toast)).show();
                }
                else
                {
                    ToastUtil.makeToast(activity.mContext, failMsg).show();
                }
                break;
            case 2535:
                // 2535 changes no stored state; it only clears the stack and opens the main
                // activity.
                ActivityStack.getInstance().clearAll();
                Intent intent = new Intent();
                intent.putExtra("intent_key_attention_int_index_fragment", false);
                intent.setClass(activity.mContext, NewCytavoOfficialMainActivity.class);
                ActivityStack.getInstance().clearAll();
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        // Reached for every case except the two early returns in 4002 and 4007.
        super.handleMessage(msg);
    }
}
