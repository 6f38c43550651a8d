/*
 * Registers the Parse "_User" class as this subclass and gives it typed getters. Each getter reads
 * a single stored key, and the keys mix capitalised, camel and snake case exactly as the server
 * columns do. Only getUserPackages fetches the user first; the other getters read whatever is
 * already loaded.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

@ParseClassName("_User")
public class User extends ParseUser {
    public static final int DEFAULT_VALUE = 0;

    public String getAccountName() {
        return getString("username");
    }

    public int getStars() {
        return getInt("stars");
    }

    public int getBeansCount() {
        return getInt("beans_count");
    }

    public boolean isVip() {
        return getBoolean("isVIP");
    }

    public String getCountry() {
        return getString("Country");
    }

    public String getGender() {
        return getString("Gender");
    }

    public String getName() {
        return getString("Name");
    }

    /**
     * Overrides the ParseUser setter by writing the value straight into the "password" key through
     * put.
     */
    @Override
    public void setPassword(String password) {
        put("password", password);
    }

    public ParseFile getPhoto() {
        return getParseFile("photo");
    }

    public int getDiamondCount() {
        return getInt("diamond_count");
    }

    public int getSentDiamond() {
        return getInt("sentDiamond");
    }

    public int getLifetimeBeans() {
        return getInt("lifetime_beans");
    }

    public int getBox() {
        return getInt("box");
    }

    public int getUserFollowing() {
        return getInt("user_following");
    }

    public int getUserFollowersCount() {
        return getInt("user_followers_count");
    }

    public String getUserLevelColor() {
       return getString("userLevelColor");
    }

    public int getUserExpLevel() {
        return getInt("user_exp_level");
    }

    /**
     * Fetches the user if it is not loaded and casts "userPackages" to Package; a ParseException
     * is printed, and null is returned.
     */
    public Package getUserPackages() {
        Package packages = null;
        try {
            packages = (Package) fetchIfNeeded().getParseObject("userPackages");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return packages;
    }


}
