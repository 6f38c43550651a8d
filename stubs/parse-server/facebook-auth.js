// Stand-in for Facebook's sign-in service, which can't be reached here: parse-server's auth
// adapter for "facebook" that accepts auth data carrying a user id and an access token, without
// asking Facebook whether the token is valid. For local development and tests only.
module.exports = {
  validateAuthData(authData) {
    if (authData && authData.id && authData.access_token) {
      return Promise.resolve();
    }
    return Promise.reject(new Error('Facebook auth data needs id and access_token'));
  },
  validateAppId() {
    return Promise.resolve();
  },
};
