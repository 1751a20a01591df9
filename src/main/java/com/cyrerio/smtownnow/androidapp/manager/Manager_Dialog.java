/*
 * Shows the app's modal alert dialogs on a given context. Each public method takes the message and
 * button texts from string resources and hands them to one of the private builders, all of which
 * start from getBuilder for the platform-dependent theme. Every dialog is non-cancelable, so it
 * closes only through its buttons, and the tapped button is reported through OnClickEvent or
 * OnClickEventWithCancel. The two ad-consent dialogs also fill today's date into their message.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.cyrerio.smtownnow.androidapp.R;

import java.util.Calendar;

public class Manager_Dialog {

    // CLASS VARIABLES
    private Context context;

    // CONSTRUCTOR
    public Manager_Dialog( Context _Context) {
        // The context is kept for every later dialog and string lookup, so it must be one that can
        // host a dialog.
        this.context = _Context;
    }

    // 안드로이드 버전에 따른 생성자 구별
    private AlertDialog.Builder getBuilder() {
        // On API 21 and up the Material light alert theme is applied; older releases get the
        // builder's default theme.
        return ( ( Build.VERSION.SDK_INT >= 21 ) ? new AlertDialog.Builder( context,android.R.style.Theme_Material_Light_Dialog_Alert):new AlertDialog.Builder(context) );
    }

    // -------------------------------
    // DIALOG WITH CALLBACK
    // -------------------------------
    // CREATE a DIALOG SPECIFIC MESSAGE
    public interface OnClickEvent {
        /**
         * Called when the single confirm button of a one-button dialog is tapped.
         */
        public void onClick();
    }
    /**
     * For two-button dialogs, each button tap calls exactly one of these two methods.
     */
    public interface OnClickEventWithCancel {
        public void onClickYes();
        public void onClickNo();
    }
    // -------------------------------
    // DIALOG PRIVATE
    // -------------------------------
    private void showDialogMessageWithCancel( String _a_strTitle, String _a_strMessage, String _a_strYes, String _a_strCancel, final OnClickEventWithCancel _a_Click ) {
        // Titled two-button dialog: the positive button maps to onClickYes and the negative one to
        // onClickNo, and with setCancelable(false) back presses and outside taps do not close it.
        getBuilder()
                .setTitle(_a_strTitle)
                .setMessage(_a_strMessage)
                .setCancelable(false)
                .setPositiveButton(_a_strYes , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        _a_Click.onClickYes();
                    }
                })
                .setNegativeButton(_a_strCancel , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        _a_Click.onClickNo();
                    }
                })
                .show();
    }

    /**
     * Same as the titled version but with no title; used by showUpdate, showConfirmLogout,
     * showPushService, showPushArtistService and showADinfo.
     */
    private void showDialogMessageWithCancel( String _a_strMessage, String _a_strYes, String _a_strCancel, final OnClickEventWithCancel _a_Click ) {
        getBuilder()
                .setMessage(_a_strMessage)
                .setCancelable(false)
                .setPositiveButton( _a_strYes , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        _a_Click.onClickYes();
                    }
                })
                .setNegativeButton(_a_strCancel , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        _a_Click.onClickNo();
                    }
                })
                .show();
    }

    private void showDialogMessage( String _a_strTitle, String _a_strMessage, String _OK )
    {
        // Passes a null callback, so the button only closes the dialog.
        showDialogMessage( _a_strTitle, _a_strMessage, _OK, null );
    }

    /**
     * Every public one-button dialog goes through here with an empty title.
     */
    private void showDialogMessage( String _a_strTitle, String _a_strMessage, String _OK, final OnClickEvent _a_Click )
    {
        getBuilder()
                .setTitle(_a_strTitle)
                .setMessage(_a_strMessage)
                .setCancelable(false)
                .setPositiveButton(_OK , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With no callback, tapping OK just closes the dialog, since AlertDialog
                        // buttons close it by default.
                        if( _a_Click != null ) {
                            _a_Click.onClick();
                        }
                    }
                })
                .show();
    }

    // -------------------------------
    // DIALOG PUBLIC
    // -------------------------------
    // DIALOG : AUTH
    public void showNeedLogin( final OnClickEvent _a_Click ) {showDialogMessage("", context.getString(R.string.now_67), context.getString(R.string.now_2), _a_Click );}

    // DIALOG : Android Setting
    public void showNeedAlertSetting( final OnClickEvent _a_Click ) {showDialogMessage("", context.getString( R.string.now_59), context.getString( R.string.now_2), _a_Click );}

    // DIALOG : Report [ 신고 완료 ]
    public void showReportComplete( final OnClickEvent _a_Click ) {showDialogMessage("", context.getString( R.string.now_77), context.getString( R.string.now_2), _a_Click );}

    // DIALOG : CopyUrl [ URL 복사 완료 ]
    public void showCopyUrlComplete( final OnClickEvent _a_Click ) {showDialogMessage("", context.getString( R.string.now_74), context.getString( R.string.now_2), _a_Click );}

    // DIALOG : 신고 제한초과
    public void showReportExceed( final OnClickEvent _a_Click ) {showDialogMessage("", context.getString( R.string.now_78), context.getString( R.string.now_2), _a_Click );}

    // DIALOG : 신고 사유 내용 확인
    public void showReportEtcEmpty( final OnClickEvent _a_Click ) {showDialogMessage("", context.getString( R.string.now_34), context.getString( R.string.now_2), _a_Click );}

    // DIALOG : 강제 업데이트 필요
    public void showUpdate( final OnClickEventWithCancel _a_Click ) {showDialogMessageWithCancel( context.getString( R.string.dialog_msg_force_update ), context.getString( R.string.dialog_btn_update ), context.getString( R.string.dialog_btn_cancel ), _a_Click );}

    // DIALOG : 아티스트 즐겨찾기 삭제
    public void showDeleteFavoriteArtist( final OnClickEventWithCancel _a_Click ) {showDialogMessageWithCancel("", context.getString( R.string.now_75), context.getString( R.string.now_2), context.getString( R.string.now_6), _a_Click );}

    // DIALOG : 로그아웃 확인
    public void showConfirmLogout( final OnClickEventWithCancel _a_Click ) {showDialogMessageWithCancel( context.getString( R.string.now_55), context.getString( R.string.now_54),context.getString( R.string.now_6), _a_Click );}

    // DIALOG : 개인설정 푸쉬설정
    public void showPushService( final OnClickEventWithCancel _a_Click ) {showDialogMessageWithCancel( context.getString( R.string.now_79), context.getString( R.string.now_2),context.getString( R.string.now_6), _a_Click );}

    // DIALOG : 개인설정푸쉬설정 아티스트별 푸쉬설정
    public void showPushArtistService( final OnClickEventWithCancel _a_Click ) {showDialogMessageWithCancel( context.getString( R.string.now_63), context.getString( R.string.now_2),context.getString( R.string.now_6), _a_Click );}

    // DIALOG : 개인설정 광고설정
    public void showADinfo( final OnClickEventWithCancel _a_Click ) {showDialogMessageWithCancel( context.getString( R.string.now_80), context.getString( R.string.now_2),context.getString( R.string.now_6), _a_Click );}

    // DIALOG : 광고수신 동의 날짜표시
    public void showAdAgreeMessage(final OnClickEvent _a_ClickEvent) {
        // Calendar.getInstance gives the current moment in the device's default time zone, so the
        // shown date is the local date when the dialog opens.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1; // 0~11 0이 1월이다 4는 5월 / +1로 실제 월을 표시
        final int day = calendar.get(Calendar.DAY_OF_MONTH); // 달의 day
        // Year, month and day go in that order, as strings, into the format arguments of now_60;
        // for example, month index 2 and day 9 become 3 and 9.
        showDialogMessage("", context.getString( R.string.now_60,Integer.toString(year), Integer.toString(month), Integer.toString(day) ), context.getString( R.string.now_2), _a_ClickEvent);
    }

    // DIALOG : 광고수신 거부 날짜표시
    public void showAdDenyMessage(final OnClickEvent _a_ClickEvent) {
        // Same date steps as showAdAgreeMessage; only the message resource differs, now_61 instead
        // of now_60.
        final Calendar calendar = Calendar.getInstance(); // Calendar를 구하고
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        showDialogMessage("", context.getString( R.string.now_61,Integer.toString(year), Integer.toString(month), Integer.toString(day) ), context.getString( R.string.now_2), _a_ClickEvent);
    }



}
