/*
 * Defines the app's built-in design data as interface constants, which Java makes public, static
 * and final and initializes once, in textual order, when the interface is first used. A drawable
 * id array and a colour array each start with a 0 entry, so real values begin at index 1; the
 * colour array then holds 21 ARGB values. Seven template lists follow, one per category, each
 * built from anonymous ArrayList subclasses whose initializer blocks call add in source order. The
 * closing category list pairs two mipmap ids and a title with one of those lists, reading it by
 * reference.
 */
package com.TelvaNix.LogoMaker.model;

import com.TelvaNix.LogoMaker.R;

import java.util.ArrayList;

/**
 * Drawables, template lists and category list
 */
public interface Catalog {

    /**
     * Template drawables, led by a 0 entry
     */
    int[] drawableIds = {
            0,
            R.drawable.facebook1, R.drawable.facebook2, R.drawable.facebook3,R.drawable.facebook4,R.drawable.facebook5,R.drawable.facebook6,R.drawable.facebook7,R.drawable.facebook8,
            R.drawable.img_collage1_1,R.drawable.img_collage1_2,R.drawable.img_collage1_3,R.drawable.img_collage1_4,
            R.drawable.img_collage2_1,R.drawable.img_collage2_2,R.drawable.img_collage2_3,
            R.drawable.img_collage3_1,R.drawable.img_collage3_2,
            R.drawable.img_collage4_1,R.drawable.img_collage4_2,
            R.drawable.img_collage8_2,R.drawable.img_collage8_3,R.drawable.img_collage8_4,
            R.drawable.img_collage9_3,R.drawable.img_collage9_4,R.drawable.img_collage9_5,
            R.drawable.img_collage10_3,R.drawable.img_collage10_4,R.drawable.img_collage10_5,R.drawable.img_collage10_6,R.drawable.img_collage10_7,
            R.drawable.insta1,R.drawable.insta2,R.drawable.insta3,R.drawable.insta4,R.drawable.insta5,R.drawable.insta6,R.drawable.poster1,R.drawable.poster2,R.drawable.poster4,R.drawable.poster5
    };



    /**
     * Colours of the editor's Colour tab, led by a 0 entry that stands for the original look
     */
    int[] colors = {
            0,
            0xffffffff, 0xff000000, 0xff9e9e9e, 0xff607d8b, 0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff673ab7,
            0xff3f51b5, 0xff2196f3, 0xff03a9f4, 0xff00bcd4, 0xff009688, 0xff4caf50, 0xff8bc34a, 0xffcddc39,
            0xffffeb3b, 0xffffc107, 0xffff9800, 0xffff5722, 0xff795548
    };

    /**
     * Instagram templates
     */
     ArrayList<LogoTemplate> instagram = new ArrayList<LogoTemplate>() {
        {
            // Each template in this interface takes the same nine arguments: null, a numeric
            // string, a #rrggbb colour string, two integers that match the full-canvas element
            // below (640 and 640 throughout this list), false, an element list, a text list and
            // null. The six numeric strings in this list run from 2131230952 to 2131230957 in list
            // order and differ from those of every other list here.
            add(new LogoTemplate(null, "2131230952",
                    "#bc9266",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Elements take four integers and a drawable. This one, at 0,0 sized 640
                        // by 640, covers the whole canvas, and because it is added first it sits
                        // at index 0 of its element list.
                        add(new LogoElement(0, 0, 640, 640, R.drawable.insta1, true));
                        // Placed near the horizontal centre: 102 + 437 = 539, which leaves 101 on
                        // the right against 102 on the left.
                        add(new LogoElement(102, 33, 437, 61, R.drawable.img_insta1_1,true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The text box lies inside the element above. It starts 8 right and 13
                        // below that element's corner (110 vs 102, 46 vs 33) and ends at x 530 and
                        // y 83, inside the element's 539 and 94.
                        add(new TextLayer(110, 46, 420, 37, 2, 33,"fonts/Raleway-Regular.ttf",false,false,"#ffffff","LOVE YOU FOREVER", 1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230953",
                    "#ffffff",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 640, R.drawable.insta2, false));
                        // Centred exactly: 141 + 358 = 499, and 640 - 499 = 141. Its top of 537
                        // and height of 43 match the second text layer below, so that text sits on
                        // this strip.
                        add(new LogoElement(141, 537, 358, 43, R.drawable.img_insta2_1,true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from y 27 to 519 (27 + 492) and ends above the strip that
                        // starts at 537. Its string holds four lines separated by newline
                        // characters.
                        add(new TextLayer(16, 27, 609, 492, 2, 67,"fonts/01_APompadourSample.otf",false,false,"#ffffff","you are\naverything.\ni love\nyou forever", 6));
                        add(new TextLayer(16, 537, 609, 43, 2, 24,"fonts/Raleway-Regular.ttf",false,false,"#c1414d","HAPPY VALENTINE'S DAY", 1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230954",
                    "#ffffff",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 640, R.drawable.insta3, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box spans x 16 to 625 (16 + 609), the same span as the previous
                        // template's first text layer, and its string is split over four lines.
                        add(new TextLayer(16, 42, 609, 335, 2, 67,"fonts/RobotoSlab-Thin.ttf",false,false,"#ffffff","TELL ME\nWHAT\nYOU\nEAT", 4));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230955",
                    "#ffffff",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 640, R.drawable.insta4, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(39, 70, 562, 500, 2, 124,"fonts/Yessy Font by Situjuh (7NTypes).otf",false,false,"#ffffff","Happy\nEaster", 3));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230956",
                    "#7e223b",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 640, R.drawable.insta5, false));
                        // Centred: 157 + 326 = 483, which leaves 157 on the right.
                        add(new LogoElement(157, 270, 326, 326, R.drawable.img_insta5_1,false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The text box is the element above shrunk by 5 on every side: 157 + 5 =
                        // 162, 270 + 5 = 275, and 326 - 10 = 316 for both sizes.
                        add(new TextLayer(162, 275, 316, 316, 2, 72,"fonts/RosewoodStd-Regular.otf",false,false,"#ffffff","ROCK ON\nNight\nParty", 3));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230957",
                    "#7e223b",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 640, R.drawable.insta6, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // This layer and the next pass 3 where the other templates in this list
                        // pass 2. Although it is listed first, its box starts at y 255, below the
                        // next layer's box, so list order here is not top-to-bottom order.
                        add(new TextLayer(27, 255, 586, 299, 3, 130,"fonts/Respective.ttf",false,false,"#ffffff","Diwali", 1));
                        // Ends at y 253 (222 + 31), two units above the layer listed before it,
                        // and shares that layer's x of 27 and width of 586.
                        add(new TextLayer(27, 222, 586, 31, 3, 27,"fonts/Raleway-Bold.ttf",false,false,"#ffffff","HAPPY", 1));
                    }},
                    null));

        }
    };

    /**
     * Facebook templates. Their size pair is 640 and 535, and each template's first element is a
     * 640 by 535 drawable at 0,0 that covers the canvas. Their numeric strings run from 2131230944
     * to 2131230951 in list order. As with every field here, the reference is final but the list
     * still accepts add and remove calls, and every reader of the field would see such changes.
     */
    ArrayList<LogoTemplate> facebook = new ArrayList<LogoTemplate>() {
        {
            add(new LogoTemplate(null, "2131230944",
                    "#ffffff",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook1, false));
                        // Centred: 130 + 380 = 510 leaves 130 on the right. Its bottom, 135 + 400
                        // = 535, meets the canvas bottom.
                        add(new LogoElement(130, 135, 380, 400, R.drawable.img_facebook1_1,false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from x 28 to 613 (28 + 585) and from y 10 to 197. Most
                        // later layers in this list use x 34 and width 573, which leaves 33 on the
                        // right (34 + 573 = 607).
                        add(new TextLayer(28, 10, 585, 187, 2, 65, "fonts/Nautilus.otf", false,false,"#f7c46c", "Sweet Dreams",2));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230945",
                    "#0054a6",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook2, false));
                        // A second drawable with the same full-canvas rectangle is stacked over
                        // the background, so the two differ only in list position and drawable.
                        add(new LogoElement(0, 0, 640, 535, R.drawable.img_facebook2_1,false));
                        // Its rectangle, from y 350 to 387, lies across the box of the last text
                        // layer, which runs from 357 to 384.
                        add(new LogoElement(232, 350, 165, 37, R.drawable.img_facebook2_2,false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Five stacked boxes share x 34 and width 573 and differ in y, height and
                        // size. Their tops run 111, 143, 238, 308 and 357, and some boxes overlap:
                        // this one ends at 164 (111 + 53), after the next has begun at 143.
                        add(new TextLayer(34, 111, 573, 53, 2, 24,"fonts/Raleway-Regular.ttf",false,false,"#000000","SPECIAL OFFER", 1));
                        add(new TextLayer(34, 143, 573, 140, 2, 80,"fonts/Pacific Again.ttf",false,false,"#000000","Summer", 1));
                        add(new TextLayer(34, 238, 573, 60, 2, 54,"fonts/Raleway-Bold.ttf",false,false,"#ed1c24","SALE", 1));
                        add(new TextLayer(34, 308, 573, 27, 2, 24,"fonts/Raleway-Regular.ttf",false,false,"#000000","SAVE UP TO 50%", 1));
                        add(new TextLayer(34, 357, 573, 27, 2, 24,"fonts/Raleway-Regular.ttf",false,false,"#000000","SHOP NOW", 1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230946",
                    "#ffffff",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook3, false));
                        // Its box, from y 216 to 331, lies over the middle word's box below, which
                        // runs from 203 to 341.
                        add(new LogoElement(126, 216, 390, 115, R.drawable.img_facebook3_1,true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Three boxes of height 137 or 138 and size 125 start at 103, 203 and 307,
                        // so each overlaps the next: 103 + 137 = 240 is past 203.
                        add(new TextLayer(34, 103, 573, 137, 2, 125,"fonts/Raleway-Heavy.ttf",false,false,"#000000","WILD", 1));
                        add(new TextLayer(34, 203, 573, 138, 2, 125,"fonts/Raleway-Heavy.ttf",false,false,"#ff1e26","LOVE", 1));
                        add(new TextLayer(34, 307, 573, 138, 2, 125,"fonts/Raleway-Heavy.ttf",false,false,"#000000","PARTY", 1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230947",
                    "#ffffff",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook4, false));
                        // This element and the next are placed as mirror images. This one is 100
                        // from the left edge, and the next is 640 - (419 + 121) = 100 from the
                        // right. Both run from y 153 to 321.
                        add(new LogoElement(100, 153, 121, 168, R.drawable.img_facebook4_1, true));
                        add(new LogoElement(419, 153, 121, 168, R.drawable.img_facebook4_2, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Five boxes share x 34 and width 573 and stack downward from 103 to 530
                        // (329 + 201), which is 5 above the canvas bottom of 535.
                        add(new TextLayer(34, 103, 573 , 75, 2, 74,"fonts/RioGrande Striped.ttf",false,false,"#ffffff", "LIFE",1));
                        add(new TextLayer(34, 180, 573 , 41, 2, 37,"fonts/Raleway-Bold.ttf",false,false,"#ffffff", "- IS -",1));
                        add(new TextLayer(34, 213, 573 , 79, 2, 37,"fonts/Raleway-Bold.ttf",false,false,"#ffffff", "BETTER",1));
                        add(new TextLayer(34, 289, 573 , 41, 2, 37,"fonts/Raleway-Bold.ttf",false,false,"#ffffff", "- IN -",1));
                        add(new TextLayer(34, 329, 573 , 201, 2, 74,"fonts/GrandHotel-Regular.ttf",false,false,"#ffffff", "FLIP FLOPS",2));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230948",
                    "#ffffff",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook5, false));
                        // Nearly centred: 143 + 355 = 498 leaves 142 on the right. Vertically it
                        // runs from 22 to 513, which leaves 22 below (535 - 513).
                        add(new LogoElement(143, 22, 355, 491, R.drawable.img_facebook5_1,false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box is 394 high, from y 77 to 471, and holds four lines from the
                        // newline-separated string.
                        add(new TextLayer(34, 77, 573, 394, 2, 108,"fonts/Lonely Basket.ttf",false,false,"#ffffff","Life is\nBetter\nat the\nBeach", 4));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230949",
                    "#003e00",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook6, false));
                        // Full width and vertically centred: 39 + 457 = 496, which leaves 39 below
                        // to match the 39 above.
                        add(new LogoElement(0, 39, 640, 457, R.drawable.img_facebook6_1,false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(34, 36, 573, 455, 2, 93,"fonts/BebasKai.ttf",false,false,"#a60b16","BLACK\nFRIDAY\nSALE", 5));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230950",
                    "#ffffff",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        // The background is the only element here. The text box below covers just
                        // the left part of the canvas.
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook7, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box spans x 20 to 309 (20 + 289) on the 640-wide canvas.
                        add(new TextLayer(20, 36, 289, 455, 2, 75,"fonts/Yessy Font by Situjuh (7NTypes).otf",false,false,"#000000","Fashion\nStore", 5));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230951",
                    "#ffffff",
                    640, 535,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 640, 535, R.drawable.facebook8, false));
                        // This element spans x 379 to 617 and y 36 to 489. Both text boxes below
                        // sit inside it, starting at x 390 and ending at 608 (390 + 218).
                        add(new LogoElement(379, 36, 238, 453, R.drawable.img_facebook8_1,true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(390, 46, 218, 274, 2, 32,"fonts/RobotoSlab-Light.ttf",false,false,"#000000","EVERYDAY\nMARGARITA\nDAY", 7));
                        // The bottom box runs from 332 to 482, inside the element's lower edge of
                        // 489.
                        add(new TextLayer(390, 332, 218, 150, 2, 12,"fonts/RobotoSlab-Bold.ttf",false,false,"#b10a3d","SIP AND HAVE FUN", 9));
                    }},
                    null));

        }
    };

    /**
     * Snapchat Geofilter templates on a 360 by 640 canvas. Their numeric strings run from
     * 2131230969 to 2131230973 in list order. The first two templates have no full-canvas element,
     * unlike the last three.
     */
    ArrayList<LogoTemplate> snapchat = new ArrayList<LogoTemplate>() {
        {
            add(new LogoTemplate(null, "2131230969",
                    "#20345f",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Centred: 68 + 224 = 292, and 360 - 292 = 68. It reaches y 623 (132 +
                        // 491).
                        add(new LogoElement(68, 132, 224, 491, R.drawable.img_snapchat1_1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Every text box in this list uses x 12 and width 337, so each ends at 349
                        // and leaves 11 on the right.
                        add(new TextLayer(12, 16, 337, 106, 2, 46,"fonts/Billy Ohio.ttf",false,false,"#ffac00","Dead Pop\nFestival", 2));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230970",
                    "#f4bc1c",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Spans y 150 to 282, above the text box below, which starts at 342.
                        add(new LogoElement(11, 150, 337, 132, R.drawable.img_snapchat2_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(12, 342, 337, 286, 2, 69,"fonts/Billy Ohio.ttf",false,false,"#ffffff","Morning\nCoffee", 3));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230971",
                    "#0c0c0c",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.img_snapchat3_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The string ends in four newline characters after a single line of words,
                        // inside a box 286 high that starts at y 90.
                        add(new TextLayer(12, 90, 337, 286, 2, 46,"fonts/Celestina.otf",false,false,"#ffffff","Jeniffer & Chuck\n\n\n\n", 5));
                        // The string opens with six lines that each hold a single space, so its
                        // remaining characters fall on the seventh line. The box starts at 398,
                        // below the previous box's end at 376 (90 + 286).
                        add(new TextLayer(12, 398, 337, 242, 2, 20,"fonts/Celestina.otf",false,false,"#ffffff"," \n \n \n \n \n \n20.10.2018", 7));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230972",
                    "#ffffff",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.snapchat4, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // This box, at 12,112 and sized 337 by 306, is repeated exactly in the
                        // next template, which uses size 32 instead of 35 and a different colour
                        // string.
                        add(new TextLayer(12, 112, 337, 306, 2, 35,"fonts/CharlemagneStd-Bold.otf",false,false,"#00d3ff","Happy\nNew Year!", 6));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230973",
                    "#00694c",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.snapchat5, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(12, 112, 337, 306, 2, 32,"fonts/CharlemagneStd-Bold.otf",false,false,"#1c1c1c","Merry\nChristmas", 6));
                    }},
                    null));
        }
    };

    /**
     * Your Story templates share the Snapchat list's 360 by 640 size. Their numeric strings run
     * from 2131230974 to 2131230978 in list order, and every template here opens with a
     * full-canvas your_story drawable.
     */
    ArrayList<LogoTemplate> yourStory = new ArrayList<LogoTemplate>() {
        {
            add(new LogoTemplate(null, "2131230974",
                    "#ffffff",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.your_story1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box spans x 13 to 349 (13 + 336) and y 163 to 491, and its string
                        // has four lines.
                        add(new TextLayer(13, 163, 336, 328, 2, 43,"fonts/BebasNeue-Regular.ttf",false,false,"#ffffff","SEE\nGOOD IN\nALL\nTHINGS", 6));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230975",
                    "#43285f",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.your_story2, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Two leading newlines put empty lines ahead of the words inside the
                        // 451-high box.
                        add(new TextLayer(13, 146, 336, 451, 2, 69,"fonts/Billy Ohio.ttf",false,false,"#ffffff","\n\nBelieve In\nYourself", 5));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230976",
                    "#ffffff",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.your_story3, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(13, 36, 352, 140, 2, 50,"fonts/Denmahis.ttf",false,false,"#ffffff","Don't Forget\nto smile", 2));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230977",
                    "#092734",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.your_story4, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Three trailing newlines follow the two lines of words.
                        add(new TextLayer(13, 46, 336, 353, 2, 46,"fonts/Raleway-Light.ttf",false,false,"#ffffff","WEEKEND\nVIBES\n\n\n", 5));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230978",
                    "#092734",
                    360, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 360, 640, R.drawable.your_story5, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // A smaller box that runs from x 61 to 301 and from y 436 to 555, used
                        // with size 20.
                        add(new TextLayer(61, 436, 240, 119, 2, 20,"fonts/Raleway-SemiBold.ttf",false,false,"#323232","THE BEST\nSUMMER EVER", 6));
                    }},
                    null));
        }
    };

    /**
     * Logo templates, 640 by 640, with numeric strings from 2131230958 to 2131230963 in list
     * order. No template here has a full-canvas element. Every element is centred horizontally, so
     * its left offset equals 640 minus its right edge (e.g. 80 + 480 = 560, and 640 - 560 = 80).
     * Every text box uses x 21 and width 598, which leaves 21 on each side.
     */
    ArrayList<LogoTemplate> logo = new ArrayList<LogoTemplate>() {
        {
            add(new LogoTemplate(null, "2131230958",
                    "#fff9c3",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Spans y 70 to 418. The text box below starts at 400, so the two overlap
                        // by 18.
                        add(new LogoElement(80, 70, 480, 348, R.drawable.img_logo1_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(21, 400, 598, 230, 2, 88,"fonts/Respective.ttf",false,false,"#f46a80","Spa Beauty",1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230959",
                    "#ffc1c1",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(47, 80, 547, 480, R.drawable.img_logo2_2, true));
                        // The smaller drawable lies inside the larger one added before it: x 255
                        // to 385 falls within 47 to 594, and y 147 to 292 falls within 80 to 560.
                        add(new LogoElement(255, 147, 130, 145, R.drawable.img_logo2_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The text box starts at y 284, so it overlaps the small element above,
                        // which ends at 292.
                        add(new TextLayer(21, 284, 598, 77, 2, 71,"fonts/Raleway-SemiBold.ttf",false,false,"#ad4536","BARBER SHOP",1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230960",
                    "#efefef",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(106, 62, 428, 400, R.drawable.img_logo3_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from y 501 to 640 (501 + 139) and reaches the canvas
                        // bottom.
                        add(new TextLayer(21, 501, 598, 139, 2,67,"fonts/Raleway-SemiBold.ttf",false,false,"#613cbf","MUSIC STORE",1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230961",
                    "#f8cfff",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        // A square element, 420 by 420, that runs from y 51 to 471, where the text
                        // box below begins.
                        add(new LogoElement(110, 51, 420, 420, R.drawable.img_logo4_1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(21, 471, 598, 114, 2, 85,"fonts/Nautilus.otf",false,false,"#4b0860","ARROWS",1));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230962",
                    "#FFFFFF",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(55, 109, 530, 328, R.drawable.img_logo5_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from y 473 to 640 and reaches the canvas bottom, as the
                        // next template's box also does (508 + 132 = 640).
                        add(new TextLayer(21, 473, 598, 167, 2, 67,"fonts/Raleway-SemiBold.ttf",false,false,"#d50143","Techno",2));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230963",
                    "#000000",
                    640, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(130, 51, 380, 444, R.drawable.img_logo6_1, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(21, 508, 598, 132, 2, 80,"fonts/BebasNeue-Regular.ttf",false,false,"#ff8634","WARRIORS",1));
                    }},
                    null));
        }
    };

    /**
     * Poster templates on a 450 by 640 canvas, with numeric strings from 2131230964 to 2131230968
     * in list order. Every text box here uses x 17 and width 416, so each ends at 433 and leaves
     * 17 on the right. Four of the five templates open with a full-canvas poster drawable.
     */
    ArrayList<LogoTemplate> poster = new ArrayList<LogoTemplate>() {
        {
            add(new LogoTemplate(null, "2131230964",
                    "#ffffff",
                    450, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 450, 640, R.drawable.poster1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Four leading newlines put the words on the fifth line of a box that runs
                        // from y 18 to 248.
                        add(new TextLayer(17, 18, 416, 230, 2, 29,"fonts/Raleway-Bold.ttf",false,false,"#ffffff","\n\n\n\nBEST PARTY CLUB", 5));
                        // Starts at 263, below the previous box's end at 248, and ends at 530. Two
                        // trailing newlines follow the words.
                        add(new TextLayer(17, 263, 416, 267, 2, 86,"fonts/BebasKai.ttf",false,false,"#ffffff","PARTY NIGHT\n\n", 3));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230965",
                    "#091c36",
                    450, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 450, 640, R.drawable.poster2, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        // One leading newline, then three lines of words, in a box that runs from
                        // 245 to 610.
                        add(new TextLayer(17, 245, 416, 365, 2, 80,"fonts/First Take - Demo.ttf",false,false,"#1df0f3","\nELECTRO\nSUMMER\nWAVE", 4));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230966",
                    "#8ac43e",
                    450, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        // The only element of this template does not cover the canvas: it spans x
                        // 13 to 433 and y 262 to 588. Its top is 9 above the end of the text box
                        // below, which spans 10 to 271.
                        add(new LogoElement(13, 262, 420, 326, R.drawable.img_poster3_1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(17, 10, 416, 261, 2, 110,"fonts/First Take - Demo.ttf",false,false,"#ffffff","Burger", 2));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230967",
                    "#00a79d",
                    450, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 450, 640, R.drawable.poster4, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(17, 10, 416, 284, 2, 71,"fonts/BebasNeue-Regular.ttf",false,false,"#231f20","Movie Night",2));
                    }},
                    null));
            add(new LogoTemplate(null, "2131230968",
                    "#ffffff",
                    450, 640,
                    false,
                    new ArrayList<LogoElement>() {{
                        add(new LogoElement(0, 0, 450, 640, R.drawable.poster5, true));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(17, 10, 416, 291, 2, 106,"fonts/Bellerose.ttf",false,false,"#ffac00","Jazz",1));
                    }},
                    null));

        }
    };

    /**
     * Photo Collage templates on a 640 by 380 canvas, built from tiles separated by narrow gaps,
     * with every element passing false. Their numeric strings are not in list order: the list
     * opens with 2131230934 and then 2131230936 to 2131230943, and 2131230935 belongs to the last
     * template. None of these templates includes an element that covers the whole canvas.
     */
    ArrayList<LogoTemplate> photoCollage = new ArrayList<LogoTemplate>() {
        {
            add(new LogoTemplate(null, "2131230934",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Four 318 by 188 tiles form a 2 by 2 grid with 4-unit gaps: 318 + 4 + 318
                        // = 640 across and 188 + 4 + 188 = 380 down.
                        add(new LogoElement(0, 0, 318, 188, R.drawable.img_collage1_1, false));
                        add(new LogoElement(322, 0, 318, 188, R.drawable.img_collage1_2, false));
                        add(new LogoElement(0, 192, 318, 188, R.drawable.img_collage1_3, false));
                        add(new LogoElement(322, 192, 318, 188, R.drawable.img_collage1_4, false));
                        // Added last, so it follows the four tiles in the list. It is centred: 209
                        // + 222 = 431 leaves 209 on the right, and 79 + 222 = 301 leaves 79 below.
                        // Both text boxes sit inside it.
                        add(new LogoElement(209, 79, 222, 222, R.drawable.img_collage1_5, false));}},
                    new ArrayList<TextLayer>() {{
                        // The box runs from x 216 to 424 and from y 84 to 177, inside the centre
                        // element's 209 to 431 and 79 to 301. The next box runs from 175 to 290.
                        add(new TextLayer(216, 84, 208, 93, 2, 24,"fonts/Raleway-Regular.ttf",false,false,"#e30066","Believe In The\nMagic Of",3));
                        add(new TextLayer(216, 175, 208, 115, 2, 40,"fonts/Respective.ttf",false,false,"#e30066","Christmas",1));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230936",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Uses the same 2 by 2 grid as the previous template, but the top-left
                        // tile is added fourth, after the other three, and a smaller element
                        // follows it.
                        add(new LogoElement(322, 0, 318, 188, R.drawable.img_collage2_1, false));
                        add(new LogoElement(0, 192, 318, 188, R.drawable.img_collage2_2, false));
                        add(new LogoElement(322, 192, 318, 188, R.drawable.img_collage2_3, false));
                        add(new LogoElement(0, 0, 318, 188, R.drawable.img_collage2_6, false));
                        // Spans x 15 to 300 and y 54 to 159, inside the top-left tile. The second
                        // text box below, at 0,53 and sized 318 by 106, covers nearly the same
                        // area.
                        add(new LogoElement(15, 54, 285, 105, R.drawable.img_collage2_4, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Both text boxes are as wide as the top-left tile, 318, and start at x 0.
                        add(new TextLayer(0, 3, 318, 52, 2, 19,"fonts/Raleway-Regular.ttf",false,false,"#ffffff","THE SEA IS  MY LOVE",2));
                        add(new TextLayer(0, 53, 318, 106, 2, 32,"fonts/Pacific Again.ttf",false,false,"#1d7df5","I Need Vitamin\n| Sea |",2));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230937",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Two full-height halves, each 318 wide, with a 4-unit gap: 318 + 4 + 318
                        // = 640.
                        add(new LogoElement(0, 0, 318, 380, R.drawable.img_collage3_1, false));
                        add(new LogoElement(322, 0, 318, 380, R.drawable.img_collage3_2, false));
                        // A strip from x 318 to 640 and y 308 to 371, over the lower part of the
                        // right half. The text box below is this strip inset by 4 on the left and
                        // right and 3 above and below (322 to 636, 311 to 368).
                        add(new LogoElement(318, 308, 322, 63, R.drawable.img_collage3_3, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(322, 311, 314, 57, 2, 25,"fonts/BebasKai.ttf",false,false,"#ffdbad","PASSION OVER PERFECTION",1));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230938",
                    "#14e1bd",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Two 198 by 338 panels at x 10 and 223, separated by a 15-unit gap (10 +
                        // 198 = 208). Both span y 21 to 359.
                        add(new LogoElement(10, 21, 198, 338, R.drawable.img_collage4_1, false));
                        add(new LogoElement(223, 21, 198, 338, R.drawable.img_collage4_2, false));
                        add(new LogoElement(535, 187, 25, 25, R.drawable.img_collage4_3, false));
                        // A strip from x 438 to 626 and y 234 to 261. The smaller text box below
                        // lies inside it, starting 4 from its left edge and 2 below its top and
                        // ending at 623 and 259.
                        add(new LogoElement(438, 234, 188, 27, R.drawable.img_collage4_4, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from x 421, where the second panel ends (223 + 198 = 421),
                        // to 636. It ends at y 234, where the strip begins.
                        add(new TextLayer(421, 22, 215, 212, 2, 60,"fonts/BebasKai.ttf",false,false,"#ffffff","SUMMER\nSALE",3));
                        add(new TextLayer(442, 236, 181, 23, 2, 14,"fonts/Raleway-SemiBold.ttf",false,false,"#ffffff","50% OFF SELECT ITEMS",1));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230939",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Two full-width strips, each 188 high, separated by 4 units.
                        add(new LogoElement(0, 0, 640, 188, R.drawable.img_collage5_1, false));
                        add(new LogoElement(0, 192, 640, 188, R.drawable.img_collage5_2, false));
                        // Spans y 159 to 222, across the gap between the strips at 188 to 192. The
                        // text box below lies inside it, from 87 to 554 and from 166 to 215.
                        add(new LogoElement(78, 159, 485, 63, R.drawable.img_collage5_3, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(87, 166, 467, 49, 2, 28,"fonts/BebasNeue-Regular.ttf",false,false,"#ffffff","STOP AND SMELL THE FLOWERS",1));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230940",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Three full-width strips, 64, 157 and 157 high. The text box below sits
                        // inside the top strip, from y 4 to 61.
                        add(new LogoElement(0, 0, 640, 64, R.drawable.img_collage6_1, false));
                        add(new LogoElement(0, 66, 640, 157, R.drawable.img_collage6_2, false));
                        add(new LogoElement(0, 224, 640, 157, R.drawable.img_collage6_3, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(14, 4, 612, 57, 2, 30,"fonts/Billy Ohio.ttf",false,false,"#ffffff","Life Without Coffee Is Scary",1));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230941",
                    "#a7f8ff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Two 459-wide left tiles are stacked at y 0 and 191, beside a full-height
                        // right column that starts at x 461: 459 + 2 + 179 = 640.
                        add(new LogoElement(0, 0, 459, 189, R.drawable.img_collage7_1, false));
                        add(new LogoElement(0, 191, 459, 189, R.drawable.img_collage7_2, false));
                        add(new LogoElement(461, 0, 179, 380, R.drawable.img_collage7_3, false));
                        // The same drawable is placed twice in the right column, here at y 12 and
                        // in the next element at 312, which ends at 371 and leaves 9 below. Both
                        // copies are centred in the column: 521 - 461 = 60, and 640 - 580 = 60.
                        add(new LogoElement(521, 12, 59, 59, R.drawable.img_collage7_4, false));
                        add(new LogoElement(521, 312, 59, 59, R.drawable.img_collage7_4, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from x 469 to 632 and from y 75 to 310, between the two
                        // repeated drawables, which end at 71 and start at 312. The string has
                        // five lines.
                        add(new TextLayer(469, 75, 163, 235, 2, 40,"fonts/BebasNeue-Regular.ttf",false,false,"#ffffff","KEEP\nCALM\nITS\nONLY\nSNOW",5));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230942",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // A 384-wide left tile, then a 4-unit gap and a 252-wide right column of
                        // two tiles: 384 + 4 + 252 = 640.
                        add(new LogoElement(0, 0, 384, 380, R.drawable.img_collage8_2, false));
                        add(new LogoElement(388, 0, 252, 190, R.drawable.img_collage8_3, false));
                        add(new LogoElement(388, 194, 252, 190, R.drawable.img_collage8_4, false));
                        // A strip added after the tiles that spans the left tile's width from y
                        // 152 to 229. The text box below lies inside it, from 9 to 376 and from
                        // 158 to 223.
                        add(new LogoElement(0, 152, 384, 77, R.drawable.img_collage8_1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        add(new TextLayer(9, 158, 367, 65, 2, 37,"fonts/Raleway-Light.ttf",false,false,"#ffffff","NEWYORK CITY",1));
                    }},
                    null));

            add(new LogoTemplate(null, "2131230943",
                    "#fadb7e",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // These tiles use 10-unit outer margins. The tall left tile spans x 10 to
                        // 220 and y 10 to 370, which leaves 10 on three sides, and the wide top
                        // tile starts at 230.
                        add(new LogoElement(230, 10, 402, 170, R.drawable.img_collage9_2, false));
                        add(new LogoElement(10, 10, 210, 360, R.drawable.img_collage9_3, false));
                        add(new LogoElement(229, 190, 200, 180, R.drawable.img_collage9_4, false));
                        add(new LogoElement(436, 190, 196, 180, R.drawable.img_collage9_5, false));
                        // The same drawable is placed twice on one row, at x 268 and 542, both
                        // from y 86 to 108, on the wide top tile.
                        add(new LogoElement(268, 86, 64, 22, R.drawable.img_collage9_1, false));
                        add(new LogoElement(542, 86, 64, 22, R.drawable.img_collage9_1, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // The box runs from x 329 to 534 and from y 18 to 174, inside the wide top
                        // tile (230 to 632, 10 to 180). Its colour string matches the template's
                        // own.
                        add(new TextLayer(329, 18, 205, 156, 2, 49,"fonts/01_APompadourSample.otf",false,false,"#fadb7e","MY DAD IS\nMY HERO",2));
                    }},
                    null));

            // Carries 2131230935, the numeric string that falls between those of the first two
            // templates in this list.
            add(new LogoTemplate(null, "2131230935",
                    "#ffffff",
                    640, 380,
                    false,
                    new ArrayList<LogoElement>() {{
                        // Six 210 by 189 tiles form a 3 by 2 grid with 5-unit gaps across (0, 215,
                        // 430, and 430 + 210 = 640), with rows starting at 0 and 193. The top
                        // centre tile is added first, and the others follow it.
                        add(new LogoElement(215, 0, 210, 189, R.drawable.img_collage10_1, false));
                        // A 34 by 34 element whose centre lies on the canvas midline at x 320 (303
                        // + 17). It sits from y 150 to 184, inside the first tile.
                        add(new LogoElement(303, 150, 34, 34, R.drawable.img_collage10_2, false));
                        add(new LogoElement(0, 0, 210, 189, R.drawable.img_collage10_3, false));
                        add(new LogoElement(430, 0, 210, 189, R.drawable.img_collage10_4, false));
                        add(new LogoElement(0, 193, 210, 189, R.drawable.img_collage10_5, false));
                        add(new LogoElement(215, 193, 210, 189, R.drawable.img_collage10_6, false));
                        add(new LogoElement(430, 193, 210, 189, R.drawable.img_collage10_7, false));
                    }},
                    new ArrayList<TextLayer>() {{
                        // Both boxes sit on the top centre tile, inset from its x 215 to 425 to
                        // run from 221 to 420. This one covers y 0 to 115, and the next covers 113
                        // to 149.
                        add(new TextLayer(221, 0, 199, 115, 2, 37,"fonts/Respective_Slanted.ttf",false,false,"#ffffff","Mom",1));
                        add(new TextLayer(221, 113, 199, 36, 2, 15,"fonts/Raleway-SemiBold.ttf",false,false,"#ffffff","YOU DESERVE ALL\nTHE WORLD",2));
                    }},
                    null));
        }
    };

    /**
     * Home screen categories; "Your designs" has no template list
     */
    ArrayList<TemplateCategory> categories = new ArrayList<TemplateCategory>() {
        {
            // Category entries read the template list fields by reference. Those fields are
            // initialized in textual order, so this list must stay below them: a qualified
            // reference such as Catalog.instagram placed above its field would read null during
            // initialization.
            add(new TemplateCategory(R.mipmap.home_yourdesign, R.mipmap.home_yourdesign1, "Your designs", null));
            // Entries stay in the order added, so Your designs sits at index 0 with a null list
            // and each later index maps to one template list. Code that takes a category's list by
            // index receives null at 0.
            add(new TemplateCategory(R.mipmap.home_insta, R.mipmap.home_insta1, "Instagram", Catalog.instagram));
            add(new TemplateCategory(R.mipmap.home_facebook, R.mipmap.home_facebook1, "Facebook", Catalog.facebook));

            // Both mipmap ids follow the same pattern as the other entries: a plain name and the
            // same name ending in 1.
            add(new TemplateCategory(R.mipmap.home_snapchatgeofilter,R.mipmap.home_snapchatgeofilter1, "Snapchat Geofilter", Catalog.snapchat));
            add(new TemplateCategory(R.mipmap.home_addstory, R.mipmap.home_addstory1, "Your Story", Catalog.yourStory));
            add(new TemplateCategory(R.mipmap.home_logo, R.mipmap.home_logo1, "Logo", Catalog.logo));
            add(new TemplateCategory(R.mipmap.home_poster, R.mipmap.home_poster1, "Poster", Catalog.poster));
            add(new TemplateCategory(R.mipmap.home_photocollage, R.mipmap.home_photocollage1, "Photo Collage", Catalog.photoCollage));
        }
    };
}
