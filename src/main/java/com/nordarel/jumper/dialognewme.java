/*
 * Builds an exit confirmation that the user cannot cancel with back or an outside tap. Confirming
 * finishes the activity, which requires the passed context to be an Activity, and choosing cancel
 * just closes the dialog.
 */
package com.nordarel.jumper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class dialognewme {

    public Dialog QuDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确定退出游戏吗?")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

					/**
					 * @description 点击退出
					 */
					@Override
					public void onClick(DialogInterface dialog, int id) {
						((Activity) context).finish();
					}
                })

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

					/**
					 * @description不退出，继续游戏
					 */
					@Override
					public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
		// The dialog is only created here; the caller must call show().
		return builder.create();
    }


}
