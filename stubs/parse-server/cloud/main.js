// Cloud functions called by the EnjoyLife app (see ParseCloud.callFunction in src/main/java).
// Field names follow model/parse/User.java and model/parse/Friend.java.

const master = { useMasterKey: true };

function getUser(id) {
  if (!id) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'missing user id');
  return new Parse.Query(Parse.User).get(id, master);
}

function findFriendRow(follower, following) {
  return new Parse.Query('Friends')
    .equalTo('user_id', follower)
    .equalTo('friend_id', following)
    .first(master);
}

// SignUpClickListener: {phone: "8801712345678"}; the result is checked with contains("true").
// The app stores _User.phone as a Number, so compare as a number.
Parse.Cloud.define('isPhoneAlready', async req => {
  const phone = Number(req.params.phone);
  if (!req.params.phone || Number.isNaN(phone)) return 'false';
  // On PostgreSQL a query on a column that does not exist yet fails, so check the schema first.
  const schema = await new Parse.Schema('_User').get();
  if (!schema.fields.phone) return 'false';
  const user = await new Parse.Query(Parse.User).equalTo('phone', phone).first(master);
  return user ? 'true' : 'false';
});

// FollowToggleClickListener: {follower, following} are _User objectIds.
Parse.Cloud.define('follow', async req => {
  const follower = await getUser(req.params.follower);
  const following = await getUser(req.params.following);
  if (await findFriendRow(follower, following)) return 'already following';

  const row = new Parse.Object('Friends');
  row.set('user_id', follower);
  row.set('friend_id', following);
  await row.save(null, master);

  follower.increment('user_following', 1);
  following.increment('user_followers_count', 1);
  // A follow back makes the two friends (FriendsActivity lists such pairs).
  if (await findFriendRow(following, follower)) {
    follower.increment('user_friends_count', 1);
    following.increment('user_friends_count', 1);
  }
  await Parse.Object.saveAll([follower, following], master);
  return 'followed';
});

Parse.Cloud.define('unFollow', async req => {
  const follower = await getUser(req.params.follower);
  const following = await getUser(req.params.following);
  const row = await findFriendRow(follower, following);
  if (!row) return 'not following';

  await row.destroy(master);
  follower.increment('user_following', -1);
  following.increment('user_followers_count', -1);
  if (await findFriendRow(following, follower)) {
    follower.increment('user_friends_count', -1);
    following.increment('user_friends_count', -1);
  }
  await Parse.Object.saveAll([follower, following], master);
  return 'unfollowed';
});

// ViewerStreamEventHandler: {diamond: "10" (string), senderId, receiverId}.
// Sender: diamond_count down, sentDiamond up. Receiver: beans_count and lifetime_beans up.
Parse.Cloud.define('sendDiamond', async req => {
  const amount = Number(req.params.diamond);
  if (!Number.isInteger(amount) || amount <= 0) {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'invalid diamond amount');
  }
  const sender = await getUser(req.params.senderId);
  const receiver = await getUser(req.params.receiverId);
  if ((sender.get('diamond_count') || 0) < amount) {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'not enough diamonds');
  }

  sender.increment('diamond_count', -amount);
  sender.increment('sentDiamond', amount);
  await sender.save(null, master);
  receiver.increment('beans_count', amount);
  receiver.increment('lifetime_beans', amount);
  await receiver.save(null, master);
  return 'sent';
});

// ServerTimeCloudCallback (viewer PK timer): {serverTime} in epoch milliseconds.
Parse.Cloud.define('getServerTime', async () => ({ serverTime: Date.now() }));

// LiveStreamViewActivity.sendDiamondToPk: {diamond, senderId, receiverId, channel}. Moves the
// diamonds as sendDiamond does and adds them as votes to the receiver's side of the running PK
// (pk_host with this channel_name and invitation_status 1).
Parse.Cloud.define('sendDiamondToPk', async req => {
  const amount = Number(req.params.diamond);
  const pk = await new Parse.Query('pk_host').equalTo('channel_name', req.params.channel)
    .equalTo('invitation_status', 1).descending('createdAt').first(master);
  if (!pk) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'no running PK on this channel');
  const by = pk.get('invitation_by');
  const side = by && by.id === req.params.receiverId ? 'invitation_by_vote' : 'invitation_to_vote';
  await Parse.Cloud.run('sendDiamond', req.params, master);
  pk.increment(side, amount);
  await pk.save(null, master);
  return 'sent';
});

// Live viewer count of a broadcast (BroadCast.totalViewersCount) follows its StreamViewers rows.
async function countViewers(row, by) {
  const stream = row.get('StreamID');
  if (!stream) return;
  stream.increment('totalViewersCount', by);
  await stream.save(null, master);
}
Parse.Cloud.afterSave('StreamViewers', req => req.original ? null : countViewers(req.object, 1));
Parse.Cloud.afterDelete('StreamViewers', req => countViewers(req.object, -1));
