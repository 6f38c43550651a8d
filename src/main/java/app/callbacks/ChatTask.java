/*
 * Runs one of two jobs, picked by kind. Kinds 0 to 3 hold an Agora RTM ErrorInfo: kinds 0, 1 and 2
 * print the same send-failure line with its error code, and kind 3 reads the code but outputs
 * nothing. Kind 4 is set only by the ChatActivity constructor. It appends fourteen fixed sample
 * conversations to the activity's chatItems, attaches a new ChatAdapter and a vertical
 * LinearLayoutManager to its RecyclerView, and then closes its progress dialog. Because kind 4
 * touches views, that task must run on the main thread.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ChatAdapter;

import com.mivozo.enjoylife.activity.ChatActivity;

import io.agora.rtm.ErrorInfo;

import model.parse.StringBundle;

public final class ChatTask implements Runnable {
    /**
     * Chooses the branch in run, and so also how target is cast; a kind outside 0 to 3 takes the
     * ChatActivity branch.
     */
    public final int kind;
    /**
     * Typed as Object because it holds either an ErrorInfo or a ChatActivity; the matching cast
     * happens only inside run, so a mismatch would surface there as a ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                System.out.println("Send Message to channel failed, erroCode = " + ((ErrorInfo) this.target).getErrorCode());
                return;
            case 1:
                System.out.println("Send Message to channel failed, erroCode = " + ((ErrorInfo) this.target).getErrorCode());
                return;
            case 2:
                System.out.println("Send Message to channel failed, erroCode = " + ((ErrorInfo) this.target).getErrorCode());
                return;
            // The error code is fetched and then discarded, so kind 3 leaves no trace.
            case 3:
                ((ErrorInfo) this.target).getErrorCode();
                return;
            default:
                // fill the chat list with sample entries
                ChatActivity chatActivity = (ChatActivity) this.target;
                // Entries are added in the order shown, and nothing here clears chatItems before
                // adding. Each bundle carries "0", a name, the text, a time label, a short numeric
                // string and an image URL.
                chatActivity.chatItems.add(new StringBundle("0", "Emma", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "3 min ago", "10", "https://images.pexels.com/photos/301958/pexels-photo-301958.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
                chatActivity.chatItems.add(new StringBundle("0", "Olivia", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "09:00 pm", "05", "https://images.unsplash.com/photo-1494790108377-be9c29b29330?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=634&q=80"));
                chatActivity.chatItems.add(new StringBundle("0", "Ava", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "31 Aug", "01", "https://images.unsplash.com/photo-1529626455594-4ff0802cfb7e?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=634&q=80"));
                chatActivity.chatItems.add(new StringBundle("0", "Isabella", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "30 Aug", "03", "https://images.unsplash.com/photo-1545912452-8aea7e25a3d3?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=634&q=80"));
                chatActivity.chatItems.add(new StringBundle("0", "Sophia", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "27 Aug", "08", "https://images.unsplash.com/flagged/photo-1576212152884-614580e3d5ac?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=634&q=80"));
                chatActivity.chatItems.add(new StringBundle("0", "Charlotte", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "25 Aug", "04", "https://images.pexels.com/photos/678783/pexels-photo-678783.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
                chatActivity.chatItems.add(new StringBundle("0", "Amelia", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "23 Aug", "15", "https://images.pexels.com/photos/458768/pexels-photo-458768.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
                chatActivity.chatItems.add(new StringBundle("0", "Harper", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "22 Aug", "17", "https://images.pexels.com/photos/413959/pexels-photo-413959.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
                chatActivity.chatItems.add(new StringBundle("0", "Evelyn", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "21 Aug", "03", "https://images.pexels.com/photos/1021693/pexels-photo-1021693.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
                chatActivity.chatItems.add(new StringBundle("0", "Abigail", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "20 Aug", "02", "https://images.pexels.com/photos/1382731/pexels-photo-1382731.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
                chatActivity.chatItems.add(new StringBundle("0", "Emily", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "20 Aug", "01", "https://images.pexels.com/photos/2464535/pexels-photo-2464535.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500"));
                // This entry and the two after it pass an empty string where the earlier entries
                // have a two-digit value.
                chatActivity.chatItems.add(new StringBundle("0", "Elizabeth", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "19 Aug", "", "https://images.pexels.com/photos/415829/pexels-photo-415829.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500"));
                chatActivity.chatItems.add(new StringBundle("0", "Avery", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "17 Aug", "", "https://images.pexels.com/photos/1845208/pexels-photo-1845208.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500"));
                chatActivity.chatItems.add(new StringBundle("0", "Sofia", "Lorem Ipsum is simply dummy text of the printing and typesetting industry.", "15 Aug", "", "https://images.pexels.com/photos/36469/woman-person-flowers-wreaths.jpg?auto=compress&cs=tinysrgb&dpr=1&w=500"));
                // The adapter is created after all the adds, so it starts with the full list.
                ChatAdapter chatAdapter = new ChatAdapter(chatActivity, chatActivity.chatItems);
                chatActivity.recyclerView.setAdapter(chatAdapter);
                // Vertical orientation with reverseLayout false keeps the first added entry at the
                // top; the setOrientation call below sets the same orientation again.
                chatActivity.layoutManager = new LinearLayoutManager(chatActivity, LinearLayoutManager.VERTICAL, false);
                chatActivity.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                chatActivity.recyclerView.setLayoutManager(chatActivity.layoutManager);
                // The dialog is cancelled only after the list is wired up, so it stays open for
                // the whole setup.
                chatActivity.progressDialog.cancel();
        }
    }

    /**
     * For run to cast target to ErrorInfo, kind must be 0 to 3.
     */
    public ChatTask(ErrorInfo errorInfo, int kind) {
        this.kind = kind;
        this.target = errorInfo;
    }
    /**
     * Kind 4 is outside the ErrorInfo kinds, so run takes its default branch and treats target as
     * this activity.
     */
    public ChatTask(ChatActivity chatActivity) {
        this.kind = 4;
        this.target = chatActivity;
    }

}
