// Stand-in for the Blu-ray player's BD-J platform: a title of the disc (its locator carries the title number).
package org.bluray.ti;

import javax.tv.service.Service;

public interface Title extends Service {
}
