/*
 * Builds a screen for picking tags and hands the picked ones back to the calling activity as two
 * lists, artist tags and custom tags. on0Create lays out a button bar (back, LIST, submit), a text
 * field for adding a custom tag, and the main list mLV_Favorite, then calls refresh with the names
 * passed to the constructor. refresh rebuilds mLV_Favorite from Manager_API and marks items
 * selected by matching names. getCurrentSelected reads the selection back out, so adding a custom
 * tag or confirming the artist dialog keeps the current choices. The LIST dialog edits which
 * artist tags are favorited, and that changes what the main list shows.
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.structure.SNTag;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.CMListItem_Tag;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.MLListView_150401;

import java.util.ArrayList;

public final class CChooseTag extends MLContent {
    /**
     * Main list of custom tags followed by favorited artist tags; refresh clears and refills it,
     * and submit reads the selection from it.
     */
    private MLListView_150401 mLV_Favorite;
    private EditText mET_NewFavoerite;

    /**
     * Names to preselect on the first refresh, compared against each tag's mKorName. An empty
     * list, the default for the no-argument constructor, selects nothing.
     */
    public ArrayList<String> aChoosedTags = new ArrayList<>();
    public CChooseTag() {}
    public CChooseTag(ArrayList<String> pChoosedTags) {
        this.aChoosedTags = pChoosedTags;
    }

    private static void log(String pLog) { JMLog.d("CChooseFilter.java] " + pLog); }
    /**
     * Keys for the result Intent extras; submit stores an ArrayList of SNTag under each.
     */
    public static final String Tags_Artist = "tags-artist", Tags_Custom = "tags-user";

    @Override
    public void on0Create() {
        super.on0Create();

        MLLinearLayout lLL_BTNs = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
        lLL_BTNs.getView().setFocusable(true); lLL_BTNs.getView().setFocusableInTouchMode(true);
        lLL_BTNs.getView().setBackgroundColor(Color.LTGRAY);
        getRoot().addView(lLL_BTNs.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button lBTN_Cancel = new Button(this.getMLActivity());
        lBTN_Cancel.setText("뒤로"); lBTN_Cancel.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View pV) { try { getMLActivity().finish(); } catch (Throwable e) { JMLog.ex(e); Tool_App.toastL("알수 없는 이유로 에러 발생"); } } });
        lLL_BTNs.addView(lBTN_Cancel, MLLinearLayout_LayoutType.WrapContent);
        // The empty view between back and LIST uses the expanding layout type, so it works as a
        // spacer between the back button and the other two.
        lLL_BTNs.addView(new View(getMLActivity()), MLLinearLayout_LayoutType.VerMatchExpand);
        Button lBTN_List = new Button(this.getMLActivity());
        lBTN_List.setText("LIST"); lBTN_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pv) {
                try {
                    // The artist list arrives through the onGet callback, and each LIST click
                    // builds a new dialog from that result.
                    Manager_API.getArtistTags(getMLActivity(), new Manager_API.OnAPI_GetArtistTags() {
                        @Override
                        public void onGet(JMVector<SNTag> pArtistTags) {
                            // Each LIST click replaces mLV_Artist; the dialog's confirm handler
                            // reads this field rather than a local.
                            mLV_Artist = new MLListView_150401(getMLContent());
                            mLV_Artist.addCMListItem(new CMListItem_Tag(CMListItem_Tag.Mode.ArtistFavorite));
                            mLV_Artist.clear();

                            JMVector<SNTag> lFavoritedArtistTags = Manager_API.getFavoritedArtistTags();
                            // An artist counts as favorited only if a favorited tag has
                            // mIsFavorite true and the same mKorName. For example, artists [A, B]
                            // and favorites [A] give A=true and B=false. Each row is a new SNTag
                            // built from the name, that flag and the artist id.
                            for (int i = 0; i < pArtistTags.size(); i++) {
                                boolean lIsFavorited = false;
                                String lArtistName = pArtistTags.get(i).mKorName;
                                for (int j = 0; j < lFavoritedArtistTags.size(); j++) {
                                    SNTag fatt = lFavoritedArtistTags.get(j);
                                    if ((fatt.mIsFavorite) && (fatt.mKorName.compareTo(lArtistName) == 0)) {
                                        lIsFavorited = true;
                                        break;
                                    }
                                }
                                mLV_Artist.addItem(new SNTag(lArtistName, lIsFavorited, pArtistTags.get(i).mArtistID));
                            }
                            mLV_Artist.setNoMoreData();
                            new AlertDialog.Builder(getMLActivity()).setTitle("아티스트 List").setView(mLV_Artist.getView())
                                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface pDialog, int pWhich) {
                                            if (mLV_Artist != null) {
                                                // Confirm work runs inside a progress-dialog job.
                                                // Only tags still marked favorite are saved as the
                                                // new favorite set, and those also marked selected
                                                // have their names added to the current selection.
                                                Tool_App.doJobWithPD(new Tool_App.JobWithPD(getMLActivity()) {
                                                    @Override
                                                    public void run() {
                                                        JMVector<SNTag> lNewFavoriteArtistTags = new JMVector<>(SNTag.class);
                                                        // The selection is read from the main list before
                                                        // refresh clears it, so earlier choices survive the
                                                        // rebuild.
                                                        ArrayList<String> sel = getCurrentSelected();

                                                        JMVector<Object> lList = mLV_Artist.getItems();
                                                        for (int i = 0; i < lList.size(); i++) {
                                                            Object lItem = lList.get(i);
                                                            if (lItem instanceof SNTag) {
                                                                SNTag lTag = (SNTag) lItem;
                                                                if (lTag.mIsFavorite) {
                                                                    if (lTag.mIsSelected) {
                                                                        sel.add(lTag.mKorName);
                                                                    }
                                                                    lNewFavoriteArtistTags.add(lTag);
                                                                }
                                                            }
                                                        }
                                                        // This replaces the stored favorites with exactly
                                                        // the tags collected above, so an artist no longer
                                                        // marked favorite drops out of the main list on the
                                                        // refresh below.
                                                        Manager_API.setFavoritedArtistTags(lNewFavoriteArtistTags);
                                                        refresh(sel);

                                                        dismissPD();
                                                    }
                                                });
                                            }
                                            // The alert closes right after the job is handed off;
                                            // the progress dialog is closed separately by
                                            // dismissPD once refresh is done.
                                            pDialog.dismiss();
                                        }
                                    }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface pDialog, int pWhich) { pDialog.cancel(); }
                            }).show();
                        }
                    });
                } catch (Throwable e) { JMLog.ex(e); Tool_App.toastL("알수 없는 이유로 에러 발생"); }
            }
        });
        lLL_BTNs.addView(lBTN_List, MLLinearLayout_LayoutType.WrapContent);
        Button lBTN_Submit = new Button(this.getMLActivity());
        lBTN_Submit.setText("등록"); lBTN_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pv) {
                try {
                    ArrayList<SNTag> lRet_Artist = new ArrayList<>();
                    ArrayList<SNTag> lRet_Custom = new ArrayList<>();

                    Object o; SNTag t;
                    // Only selected SNTag items are returned, split by isCustom. For example,
                    // selected [custom X, artist Y] gives lRet_Custom=[X] and lRet_Artist=[Y].
                    for (int i=0; i < mLV_Favorite.getItemCount(); i++) { if((o=mLV_Favorite.getItem(i)) instanceof SNTag) { if((t = (SNTag)o).mIsSelected) { log("selected " + t.isCustom() + ", " + t.mKorName + ", " + t.mArtistID); if(t.isCustom()) { lRet_Custom.add(t); } else { lRet_Artist.add(t); } } } }
                    Intent data = new Intent();
                    data.putExtra(Tags_Artist, lRet_Artist);
                    data.putExtra(Tags_Custom, lRet_Custom);
                    // RESULT_OK plus the two extras is how the caller receives the choice; the
                    // back button finishes without setting a result.
                    getMLActivity().setResult(getMLActivity().RESULT_OK, data);
                    getMLActivity().finish();
                } catch (Throwable e) { JMLog.ex(e); Tool_App.toastL("알수 없는 이유로 에러 발생"); }
            }
        });
        lLL_BTNs.addView(lBTN_Submit, MLLinearLayout_LayoutType.WrapContent);

        MLLinearLayout lLL_NewFavorite = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
        lLL_NewFavorite.getView().setBackgroundColor(Color.LTGRAY);
        getRoot().addView(lLL_NewFavorite.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mET_NewFavoerite = new EditText(getMLActivity()); mET_NewFavoerite.setSingleLine(); mET_NewFavoerite.setHint("Enter the keyword");
        lLL_NewFavorite.addView(mET_NewFavoerite, MLLinearLayout_LayoutType.WrapContent, 1f);
        Button lBTN_Add = new Button(this.getMLActivity()); lBTN_Add.setText("추가"); lBTN_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pv) {
                // The emptiness check uses the raw text, while the value stored is the trimmed
                // string.
                if( mET_NewFavoerite.getText().length() > 0 ) { try {
                    String t = mET_NewFavoerite.getText().toString().trim();
                    Manager_API.addCustomTag(t);
                    mET_NewFavoerite.setText("");

                    // keep the current selection and select the newly added tag too
                    ArrayList<String> ret = getCurrentSelected(); ret.add(t);
                    refresh(ret);
                } catch (Throwable e) { JMLog.ex(e); Tool_App.toastL("알수 없는 이유로 에러 발생"); } }
            }
        });
        lLL_NewFavorite.addView(lBTN_Add, MLLinearLayout_LayoutType.WrapContent);

        // The list must exist before refresh below and before any handler calls
        // getCurrentSelected, because both read mLV_Favorite directly.
        mLV_Favorite = new MLListView_150401(getMLContent()); mLV_Favorite.addCMListItem(new CMListItem_Tag(CMListItem_Tag.Mode.Choose));
        getRoot().addView(mLV_Favorite.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        refresh(aChoosedTags);
    }
    /**
     * Collects mKorName of every selected SNTag in list order and skips other item types. It
     * returns a new list, so callers can append to it before passing it to refresh.
     */
    private ArrayList<String> getCurrentSelected() {
        ArrayList<String> lRet_Selected = new ArrayList<>();
        Object o; SNTag t;
        for (int i=0; i < mLV_Favorite.getItemCount(); i++) { if((o=mLV_Favorite.getItem(i)) instanceof SNTag) { if((t = (SNTag)o).mIsSelected) { lRet_Selected.add(t.mKorName); } } }
        return lRet_Selected;
    }
    /**
     * Custom tags are added first, then favorited artist tags. Selection is by name only, so if a
     * custom tag and an artist tag share a name and that name is passed in, both are marked
     * selected.
     */
    private void refresh(ArrayList<String> pSelectedTags) {
        mLV_Favorite.clear();
        mLV_Favorite.addItems(Manager_API.getCustomTags());
        mLV_Favorite.addItems(Manager_API.getFavoritedArtistTags());

        // With an empty name list the marking loop is skipped and the items keep whatever
        // selection state the Manager_API lists give them.
        if(pSelectedTags.size() > 0) {
            for (int i = 0; i < mLV_Favorite.getItemCount(); i++) {
                Object o;
                SNTag t;
                if ((o = mLV_Favorite.getItem(i)) instanceof SNTag) {
                    for (String tc : pSelectedTags) {
                        // compareTo == 0 is an exact, case-sensitive match, so "abc" does not
                        // select "ABC".
                        if ((t = (SNTag) o).mKorName.compareTo(tc) == 0) {
                            t.mIsSelected = true;
                        }
                    }
                }
            }
        }
        mLV_Favorite.setNoMoreData();
    }

    /**
     * Stays null until the first LIST result; the confirm handler checks for null before reading
     * it.
     */
    private MLListView_150401 mLV_Artist = null;
}
