// Stand-in for the Sobot customer-service SDK (com.sobot.chat): there is no customer-service
// service here, so opening the chat shows a plain screen saying online customer service isn't
// available.
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;

import com.sobot.chat.activity.SobotChatActivity;

public class SobotApi {

    public static void startSobotChat(Context context) {
        Intent intent = new Intent(context, SobotChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
