/*
 * Loads the game's images, fonts and sounds and hands them out through one shared instance. init
 * takes a libGDX AssetManager and sets this object as its error listener. It then loads two
 * texture atlases one after the other, waiting for each to finish, turns on linear filtering for
 * their textures, and builds small holder objects that look up named regions and wrap them in
 * Animation objects. Sounds and fonts are created directly from internal files. init must run
 * before dispose, which uses the fields init sets and releases the manager, fonts and sounds.
 */
package com.dorlenex.tpmazembe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable, AssetErrorListener {

    public static final String TAG = Assets.class.getName();
    /**
     * Created when the class loads; the private constructor keeps this the only instance, and its
     * asset fields stay null until init runs.
     */
    public static final Assets instance = new Assets();
    /**
     * Given by the caller in init; dispose disposes it, and with it the two atlases it loaded.
     */
    private AssetManager assetManager;


    //home
    public AssetLogo logo;

    //home
    public AssetFrame frame;
    public AssetClouds clouds;
    public AssetPlayer player;
    public AssetBall ball;
    public AssetJauge jauge;
    public AssetObstacle obstacle;
    public AssetLand land;
    public AssetShadow shadow;

    //demo.pack
    public AssetGameOver gameover;
    public AssetGeneric generic;
    public AssetIntro intro;
    public AssetBlack background;

    //fonts
    public AssetFonts fonts;

    //sons
    public static Sound item;
    /**
     * Unlike the holders, the sounds are static, so they are reached through the class rather than
     * through instance; init sets each one and dispose releases each one.
     */
    public static Sound bouncing;
    public static Sound music;
    public static Sound sifflet;
    public static Sound deception;
    public static Sound record;


    //Constructeur associé à instance
    private Assets(){
    }

    /**
     * The error listener is registered before anything is queued so that load failures reach
     * error; each holder is built only after its atlas has finished loading.
     */
    public void init(AssetManager manager){
        this.assetManager = manager;
        assetManager.setErrorListener( this);


        //home
        assetManager.load("data/player.pack", TextureAtlas.class);
        // finishLoading blocks until every queued asset is loaded, which get on the next step
        // needs: get throws for an asset that is not loaded.
        assetManager.finishLoading();

        TextureAtlas homeAtlas = assetManager.get("data/player.pack");

        //chaque texture du tableau
        for (Texture t: homeAtlas.getTextures()){
            // Linear filtering for both minifying and magnifying smooths the atlas pages when
            // sprites are drawn scaled.
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        //polices
        fonts = new AssetFonts();

        // Each holder looks up regions by name in this atlas; findRegion gives null for a name the
        // atlas lacks.
        player = new AssetPlayer(homeAtlas);
        ball = new AssetBall(homeAtlas);
        clouds = new AssetClouds(homeAtlas);
        land = new AssetLand(homeAtlas);
        jauge = new AssetJauge(homeAtlas);
        obstacle = new AssetObstacle(homeAtlas);
        frame = new AssetFrame(homeAtlas);
        shadow = new AssetShadow(homeAtlas);
        logo = new AssetLogo(homeAtlas);

        //demo.pack
        assetManager.load("data/demo.pack", TextureAtlas.class);
        // Same blocking pattern as the first atlas: the second atlas is queued only now and must
        // be loaded before get.
        assetManager.finishLoading();

        TextureAtlas demoAtlas = assetManager.get("data/demo.pack");
        //chaque texture du tableau
        for (Texture t: demoAtlas.getTextures()){
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        gameover = new AssetGameOver(demoAtlas);
        generic = new AssetGeneric(demoAtlas);
        intro = new AssetIntro(demoAtlas);
        background = new AssetBlack(demoAtlas);


        //charger les sons
        item = Gdx.audio.newSound(Gdx.files.internal("data/item.wav"));
        bouncing = Gdx.audio.newSound(Gdx.files.internal("data/bounding.wav"));
        music = Gdx.audio.newSound(Gdx.files.internal("data/mazembe.wav"));
        sifflet = Gdx.audio.newSound(Gdx.files.internal("data/sifflet.wav"));
        deception = Gdx.audio.newSound(Gdx.files.internal("data/deception.wav"));
        record = Gdx.audio.newSound(Gdx.files.internal("data/record.wav"));
    }

    @Override

    public void error(AssetDescriptor asset, Throwable throwable) {
        // Called by the manager when an asset fails to load; it only logs the file name and cause
        // and does not throw.
        Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
    }

    @Override
    public void dispose() {
        // Fonts and sounds were created outside the manager, so they are disposed one by one after
        // it.
        assetManager.dispose();
        fonts.defaultSmall.dispose();
        fonts.defaultNormal.dispose();
        fonts.defaultBig.dispose();

        item.dispose();
        bouncing.dispose();
        music.dispose();
        sifflet.dispose();
        deception.dispose();
        record.dispose();
    }

    //easy access to that graphic assets for this game
    public class AssetPlayer {
        /**
         * A single still region, the last kick frame, separate from the animations.
         */
        public final TextureAtlas.AtlasRegion design;
        public final Animation standing;
        public final Animation kick;
        public final Animation head;
        public final Animation knee;

        public AssetPlayer(TextureAtlas atlas) {
            design = atlas.findRegion("kick-04");
            // Array sizes fix the frame counts: five kick frames, five head frames and two knee
            // frames.
            TextureRegion[] kickRegions = new TextureRegion[5];
            TextureRegion[] headRegions = new TextureRegion[5];
            TextureRegion[] kneeRegions = new TextureRegion[ 2 ];

            // With i from 0 to 4 the names run from kick-00 to kick-04.
            for( int i = 0; i < kickRegions.length; ++i) {
                kickRegions[i] = atlas.findRegion("kick-0" + i);
            }
            // The head animation starts from the end of the kick pose and the standing pose before
            // its own frames.
            headRegions[0] = atlas.findRegion("kick-04");
            headRegions[1] = atlas.findRegion("kick-01");

            // Fills indices 2 to 4 with head-01 to head-03, after kick-04 and kick-01.
            for( int i = 2; i < headRegions.length; ++i) {
                headRegions[i] = atlas.findRegion("head-0" + (i - 1));
            }

            kneeRegions[0] = atlas.findRegion("knee-01");
            kneeRegions[1] = atlas.findRegion("knee-02");

            // At 0.06 s per frame the five-frame kick and head animations last 0.3 s each, and the
            // two knee frames at 0.1 s last 0.2 s; standing has one frame, so it shows the same
            // region at any time.
            standing = new Animation(0.06f, atlas.findRegion("kick-01") );
            kick  = new Animation( 0.06f, kickRegions);
            head = new Animation(0.06f, headRegions);
            knee = new Animation( 0.1f, kneeRegions);
        }
    }

    public class AssetBall {
        public final TextureAtlas.AtlasRegion design;
        public final  Animation ball;

        public AssetBall(TextureAtlas atlas) {
            // design and the one-frame animation both use the same region.
            design = atlas.findRegion("ballon");
            TextureRegion ballRegions = atlas.findRegion("ballon");

            ball = new Animation( 0.06f, ballRegions);
        }
    }

    public class AssetIntro {
        public final TextureRegion design;
        public final  Animation intro;

        /**
         * The intro image from the second atlas, kept both as a region and as a one-frame
         * animation.
         */
        public AssetIntro(TextureAtlas atlas) {
            design = atlas.findRegion("intro");
            TextureRegion introRegions = atlas.findRegion("intro");

            intro = new Animation( 0.06f, introRegions);
        }
    }

    public class AssetGameOver {
        public final TextureRegion design;
        public final  Animation gameover;

        public AssetGameOver(TextureAtlas atlas) {
            // The game-over image from the second atlas, stored the same way as the intro.
            design = atlas.findRegion("gameover");
            TextureRegion gameoverRegions = atlas.findRegion("gameover");

            gameover = new Animation( 0.06f, gameoverRegions);
        }
    }

    public class AssetBlack {
        public final TextureAtlas.AtlasRegion design;
        public final Animation black;

        public AssetBlack(TextureAtlas atlas) {
            // The black region, used both as the still image and as the one-frame animation.
            design = atlas.findRegion("black");
            TextureRegion blackRegions = atlas.findRegion("black");

            black = new Animation(0.06f, blackRegions);
        }
    }

    public class AssetGeneric {
        public final TextureRegion design;
        public final Animation generic;

        public AssetGeneric(TextureAtlas atlas) {
            // design uses the black region, while the animation uses the superfan region.
            design = atlas.findRegion("black");
            TextureRegion genericRegions = atlas.findRegion("superfan");

            generic = new Animation(0.06f, genericRegions);
        }
    }

    public class AssetClouds {
        //design (image)
        public final TextureAtlas.AtlasRegion design;
        public final Animation land;

        public AssetClouds(TextureAtlas atlas) {
            // The first cloud frame doubles as the still image.
            design = atlas.findRegion("clouds-01");
            TextureRegion[] cloudsRegions = new TextureRegion[2];

            cloudsRegions[0] = atlas.findRegion("clouds-01");
            cloudsRegions[1]= atlas.findRegion("clouds-02");

            // Each cloud frame stays on screen for 3 s, so the two frames together cover 6 s.
            land = new Animation(3f, cloudsRegions);
        }
    }

    public class AssetLand {
        public final TextureAtlas.AtlasRegion design;
        public final Animation land;

        public AssetLand(TextureAtlas atlas) {
            // A single land region, kept both as a still image and as a one-frame animation.
            design = atlas.findRegion("land");
            TextureRegion landRegions = atlas.findRegion("land");

            land = new Animation(0.06f, landRegions);
        }
    }

    public class AssetJauge {
        public final TextureAtlas.AtlasRegion design;
        public final Animation jauge;

        public AssetJauge(TextureAtlas atlas) {
            // The gauge region, stored the same way as the land.
            design = atlas.findRegion("jauge");
            TextureRegion jaugeRegions = atlas.findRegion("jauge");

            jauge = new Animation(0.06f, jaugeRegions);
        }
    }

    public class AssetLogo {
        public final TextureAtlas.AtlasRegion design;
        public final Animation logo;

        public AssetLogo(TextureAtlas atlas) {
            // The logo region, stored the same way.
            design = atlas.findRegion("logo");
            TextureRegion logoRegions = atlas.findRegion("logo");

            logo = new Animation( 0.06f, logoRegions);
        }
    }

    public class AssetObstacle {

        public final TextureAtlas.AtlasRegion design;
        public final  Animation low;
        public final  Animation middle;
        public final  Animation high;

        public AssetObstacle(TextureAtlas atlas) {
            // The still image reuses the low region; the three heights each get their own
            // one-frame animation.
            design = atlas.findRegion("low");
            TextureRegion lowRegions = atlas.findRegion("low");
            TextureRegion middleRegions = atlas.findRegion("middle");
            TextureRegion highRegions = atlas.findRegion("high");

            low = new Animation(0.06f, lowRegions);
            middle = new Animation(0.06f, middleRegions);
            high = new Animation(0.06f, highRegions);
        }
    }

    public class AssetFrame {
        public final TextureAtlas.AtlasRegion design;
        public final Animation frame;

        public AssetFrame(TextureAtlas atlas) {
            // The frame region, kept as a still image and a one-frame animation.
            design = atlas.findRegion("frame");
            TextureRegion frameRegions = atlas.findRegion("frame");

            frame = new Animation(0.06f, frameRegions);
        }
    }

    public class AssetShadow {
        public final TextureAtlas.AtlasRegion design;
        public final Animation shadow;

        public AssetShadow(TextureAtlas atlas) {
            // The shadow is stored in the atlas under the region name ombre.
            design = atlas.findRegion("ombre");
            TextureRegion shadowRegions = atlas.findRegion("ombre");

            shadow = new Animation(0.06f, shadowRegions);
        }
    }

    public class AssetFonts {
        public final BitmapFont defaultSmall;
        public final BitmapFont defaultNormal;
        public final BitmapFont defaultBig;

        public AssetFonts() {
            //charge les trois fonts à partir du dossier data (assets)
            defaultSmall = new BitmapFont(Gdx.files.internal("data/arial-15.fnt"), true);
            defaultNormal = new BitmapFont(Gdx.files.internal("data/arial-15.fnt"), true);
            defaultBig = new BitmapFont(Gdx.files.internal("data/arial-15.fnt"), true);

            //set scale
            defaultSmall.getData().setScale(0.75f);
            // Scales 0.75, 1.0 and 2.0 draw text at three quarters, the same and twice the font's
            // native size.
            defaultNormal.getData().setScale(1.0f);
            defaultBig.getData().setScale(2.0f);

            //activer le lissage ( bords lis améliorés)
            defaultSmall.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            defaultNormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            defaultBig.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }
}
