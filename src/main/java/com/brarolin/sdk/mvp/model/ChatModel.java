/*
 * Reads and updates a user's chat-group state, returning raw JsonPrimitive responses.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.ChatStatusContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 群聊状态
 */
public class ChatModel extends BaseModel implements ChatStatusContract.Model {

    @Override
    public Observable<JsonPrimitive> loadChatStatus(String gameId) {
        // The lookup is by game, not by group.
        return api().getChatGroup(body("gameId", gameId));
    }

    @Override
    public Observable<JsonPrimitive> updateChatStatus(String groupId, String type) {
        // type is forwarded unchanged as a string, and its value is not checked here.
        return api().updateChatUser(body("groupId", groupId, "type", type));
    }
}
