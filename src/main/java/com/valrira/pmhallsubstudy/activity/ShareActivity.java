package com.valrira.pmhallsubstudy.activity;

import android.content.Context;
import android.content.Intent;

import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.bean.RankBean;
import com.valrira.pmhallsubstudy.utils.ShareUtils;

/**
 * Base of the screens that share: the invite screen, the invite link and the user's own rank go
 * out through ShareUtils.
 */
public abstract class ShareActivity extends BaseActivity {
    /**
     * The invite share and the rank share both point at this one page.
     */
    private static final String INVITE_URL = "http://activity.learnhub.example/inviteReceive/#/";

    public void openInvite(Context context) {
        context.startActivity(new Intent(context, APPShareActivity.class));
    }

    public void showInviteShare(Context context) {
        // The share always goes through this activity, whatever context is passed.
        ShareUtils.shareToWechat(this, "邀请好友一起学习", "注册即得学习奖励", INVITE_URL, null, 1, 5);
    }

    /**
     * Shares the user's place on the total list when total is true, else on the week-star list.
     */
    public void share(Context context, RankBean.MyBean myRank, boolean total) {
        // total picks getRank(), else getWeek_rank(); rank 3 on the total list reads 总榜第3名.
        String place = total ? "总榜第" + myRank.getRank() : "周榜第" + myRank.getWeek_rank();
        ShareUtils.shareToWechat(this, myRank.getNick() + "的学习排名", place + "名", INVITE_URL, myRank.getAvatar(), 1, 5);
    }
}
