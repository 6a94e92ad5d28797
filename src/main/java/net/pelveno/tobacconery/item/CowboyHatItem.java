package net.pelveno.tobacconery.item;

// Worn on the head like the lightning hat, which lightning turns it into
public class CowboyHatItem extends LightningHatItem {
    /**
     * This adds nothing of its own; all behaviour comes from LightningHatItem.
     */
    public CowboyHatItem(Properties properties) {
        super(properties);
    }
}
