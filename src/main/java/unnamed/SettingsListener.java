package unnamed;

public interface SettingsListener {
   void onIndexChanged(int newIndex);

   void onCountChanged(int newCount);

   void onEnabledChanged(boolean enabled);
}
