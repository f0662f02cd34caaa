/*
 * Exposes a fixed, ordered list of font paths as an interface constant, filled once by the
 * instance initializer of an anonymous ArrayList subclass. Every entry begins with "fonts/", which
 * TextLayer.apply treats as an asset path instead of a file path. The constant is a plain
 * ArrayList, so any add or remove is seen by every user of it.
 */
package com.TelvaNix.LogoMaker.model;

import java.util.ArrayList;

public interface FontList {
    public static final ArrayList<String> fonts = new ArrayList<String>() {
        {
            // Paths are relative to the assets root. An entry without the "fonts/" prefix would be
            // loaded by TextLayer.apply through Typeface.createFromFile.
            add("fonts/01_APompadourSample.otf");
            add("fonts/BebasKai.ttf");
            add("fonts/BebasNeue-Regular.ttf");
            add("fonts/Bellerose.ttf");
            add("fonts/Billy Ohio.ttf");
            add("fonts/Celestina.otf");
            add("fonts/CharlemagneStd-Bold.otf");
            add("fonts/Denmahis.ttf");
            add("fonts/First Take - Demo.ttf");
            add("fonts/GrandHotel-Regular.ttf");
            add("fonts/Lonely Basket.ttf");
            add("fonts/Nautilus.otf");
            add("fonts/Pacific Again.ttf");
            add("fonts/Raleway-Bold.ttf");
            add("fonts/Raleway-ExtraBold.ttf");
            add("fonts/Raleway-ExtraLight.ttf");
            add("fonts/Raleway-Heavy.ttf");
            add("fonts/Raleway-Light.ttf");
            add("fonts/Raleway-Medium.ttf");
            add("fonts/Raleway-Regular.ttf");
            add("fonts/Raleway-SemiBold.ttf");
            add("fonts/Raleway-Thin.ttf");
            add("fonts/Respective.ttf");
            add("fonts/Respective_Slanted.ttf");
            add("fonts/RioGrande Striped.ttf");
            add("fonts/RobotoSlab-Bold.ttf");
            add("fonts/RobotoSlab-Light.ttf");
            add("fonts/RobotoSlab-Regular.ttf");
            add("fonts/RobotoSlab-Thin.ttf");
            add("fonts/RosewoodStd-Regular.otf");
            add("fonts/Yessy Font by Situjuh (7NTypes).otf");
        }
    };
}
